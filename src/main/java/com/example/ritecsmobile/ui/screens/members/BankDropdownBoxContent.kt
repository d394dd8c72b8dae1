package com.example.ritecsmobile.ui.screens.members

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.example.ritecsmobile.data.remote.dto.BankDto

// Read-only field showing the selected bank, anchoring the dropdown that lists the banks.
internal class BankDropdownBoxContent(
    private val selectedBank: MutableState<BankDto?>,
    private val expandedBankMenu: MutableState<Boolean>,
    private val banks: MutableState<List<BankDto>>
) : Function3<ExposedDropdownMenuBoxScope, Composer, Int, Unit> {
    /**
     * Renders the anchor field and its dropdown inside the exposed-dropdown box scope.
     */
    override fun invoke(provider: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) {
        sourceInformation(composer, "C339@19893L11,341@20069L11,342@20172L11,343@20270L11,337@19735L660,333@19301L2,334@19422L73,331@19116L1383,348@20600L28,348@20630L501,348@20532L599:BenefitMemberScreen.kt#8r0ug5")
        var dirty = changed
        if (changed and 6 == 0) {
            // Whether provider changed is folded into dirty, so the skip check below also reacts
            // to a new scope.
            val dirtyBits = if (if (changed and 8 == 0) composer.changed(provider) else composer.changedInstance(provider)) 4 else 2
            dirty = changed or dirtyBits
        }
        // When nothing changed and the composer is skipping, the previous field and menu are kept
        // via skipToGroupEnd.
        if (dirty and 19 != 18 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(-1607461563, dirty, -1, "com.example.ritecsmobile.ui.screens.members.MemberRegistrationScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BenefitMemberScreen.kt:331)")
            // Reading the state here subscribes this block, so a new selection redraws the field.
            val value = selectedBank.value
            // With no selection the field is empty; a bank named "Alpha" with account "001" shows
            // "Alpha - 001".
            val selectedText = if (value == null) "" else "${value.bank_name} - ${value.account_number}"
            // ritecsBlue marks the cursor, focused border and focused label; text and the
            // unfocused border and label follow the theme's color scheme.
            val colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = androidx.compose.material3.MaterialTheme.colorScheme.onSurface,
                unfocusedTextColor = androidx.compose.material3.MaterialTheme.colorScheme.onSurface,
                disabledTextColor = androidx.compose.ui.graphics.Color.Unspecified,
                errorTextColor = androidx.compose.ui.graphics.Color.Unspecified,
                focusedContainerColor = androidx.compose.ui.graphics.Color.Unspecified,
                unfocusedContainerColor = androidx.compose.ui.graphics.Color.Unspecified,
                disabledContainerColor = androidx.compose.ui.graphics.Color.Unspecified,
                errorContainerColor = androidx.compose.ui.graphics.Color.Unspecified,
                cursorColor = ritecsBlue,
                errorCursorColor = androidx.compose.ui.graphics.Color.Unspecified,
                selectionColors = null,
                focusedBorderColor = ritecsBlue,
                unfocusedBorderColor = androidx.compose.material3.MaterialTheme.colorScheme.outlineVariant,
                disabledBorderColor = androidx.compose.ui.graphics.Color.Unspecified,
                errorBorderColor = androidx.compose.ui.graphics.Color.Unspecified,
                focusedLeadingIconColor = androidx.compose.ui.graphics.Color.Unspecified,
                unfocusedLeadingIconColor = androidx.compose.ui.graphics.Color.Unspecified,
                disabledLeadingIconColor = androidx.compose.ui.graphics.Color.Unspecified,
                errorLeadingIconColor = androidx.compose.ui.graphics.Color.Unspecified,
                focusedTrailingIconColor = androidx.compose.ui.graphics.Color.Unspecified,
                unfocusedTrailingIconColor = androidx.compose.ui.graphics.Color.Unspecified,
                disabledTrailingIconColor = androidx.compose.ui.graphics.Color.Unspecified,
                errorTrailingIconColor = androidx.compose.ui.graphics.Color.Unspecified,
                focusedLabelColor = ritecsBlue,
                unfocusedLabelColor = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
                disabledLabelColor = androidx.compose.ui.graphics.Color.Unspecified,
                errorLabelColor = androidx.compose.ui.graphics.Color.Unspecified,
                focusedPlaceholderColor = androidx.compose.ui.graphics.Color.Unspecified,
                unfocusedPlaceholderColor = androidx.compose.ui.graphics.Color.Unspecified,
                disabledPlaceholderColor = androidx.compose.ui.graphics.Color.Unspecified,
                errorPlaceholderColor = androidx.compose.ui.graphics.Color.Unspecified,
                focusedSupportingTextColor = androidx.compose.ui.graphics.Color.Unspecified,
                unfocusedSupportingTextColor = androidx.compose.ui.graphics.Color.Unspecified,
                disabledSupportingTextColor = androidx.compose.ui.graphics.Color.Unspecified,
                errorSupportingTextColor = androidx.compose.ui.graphics.Color.Unspecified,
                focusedPrefixColor = androidx.compose.ui.graphics.Color.Unspecified,
                unfocusedPrefixColor = androidx.compose.ui.graphics.Color.Unspecified,
                disabledPrefixColor = androidx.compose.ui.graphics.Color.Unspecified,
                errorPrefixColor = androidx.compose.ui.graphics.Color.Unspecified,
                focusedSuffixColor = androidx.compose.ui.graphics.Color.Unspecified,
                unfocusedSuffixColor = androidx.compose.ui.graphics.Color.Unspecified,
                disabledSuffixColor = androidx.compose.ui.graphics.Color.Unspecified,
                errorSuffixColor = androidx.compose.ui.graphics.Color.Unspecified,
                composer,
                100663296,
                48,
                3072,
                0,
                3072,
                2122311420,
                4095
            )
            val shape = RoundedCornerShape(8.dp)
            // The field is read-only, so text changes are ignored.
            composer.startReplaceGroup(498526383)
            sourceInformation(composer, "CC(remember):BenefitMemberScreen.kt#9igjgp")
            var onValueChange = composer.rememberedValue()
            // The no-op handler depends on nothing, so it is created once on first composition and
            // reused afterwards.
            if (onValueChange === Composer.Companion.Empty) {
                onValueChange = { _: String -> }
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceGroup()
            // menuAnchor ties the menu's position to this field; the trailing icon follows
            // expandedBankMenu.
            OutlinedTextField(
                selectedText,
                onValueChange as Function1<String, Unit>,
                with(provider) { Modifier.fillMaxWidth().menuAnchor() },
                false,
                true,
                null,
                `ComposableSingletons$BenefitMemberScreenKt`.INSTANCE.`lambda-5$app_debug`,
                null,
                null,
                rememberComposableLambda(1656527342, true, BankFieldTrailingIcon(expandedBankMenu), composer, 54) as Function2<Composer, Int, Unit>,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                0,
                0,
                null,
                shape,
                colors,
                composer,
                806903856,
                0,
                0,
                2096552
            )
            // Reading expandedBankMenu here makes opening or closing the menu recompose this
            // block.
            val expanded = expandedBankMenu.value
            composer.startReplaceGroup(498567977)
            sourceInformation(composer, "CC(remember):BenefitMemberScreen.kt#9igjgp")
            var onDismissRequest = composer.rememberedValue()
            // Like the text handler, this is remembered once with no keys.
            if (onDismissRequest === Composer.Companion.Empty) {
                // Dismissing only closes the menu; the selected bank stays as it was.
                onDismissRequest = { expandedBankMenu.value = false }
                composer.updateRememberedValue(onDismissRequest)
            }
            composer.endReplaceGroup()
            // BankDropdownMenuContent gets the same three state holders, so picking an item
            // updates the field above and closes this menu.
            provider.ExposedDropdownMenu(
                expanded,
                onDismissRequest as Function0<Unit>,
                null,
                null,
                false,
                null,
                androidx.compose.ui.graphics.Color.Unspecified,
                0.dp,
                0.dp,
                null,
                rememberComposableLambda(694908615, true, BankDropdownMenuContent(banks, selectedBank, expandedBankMenu), composer, 54) as Function3<ColumnScope, Composer, Int, Unit>,
                composer,
                48,
                ExposedDropdownMenuBoxScope.`$stable` shl 3 or 6 or (dirty shl 3 and 0x70),
                1020
            )
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }

}
