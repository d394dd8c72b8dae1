package com.example.ritecsmobile.ui.screens.members

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.example.ritecsmobile.data.remote.dto.BankDto

// Menu entries of the bank selector; picking one selects the bank and closes the menu.
internal class BankDropdownMenuContent(
    private val banks: MutableState<List<BankDto>>,
    private val selectedBank: MutableState<BankDto?>,
    private val expandedBankMenu: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Draws one menu item per entry in banks, using the menu's column scope and change flags.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        sourceInformation(composer, "C*351@20801L111,352@20968L49,350@20732L327:BenefitMemberScreen.kt#8r0ug5")
        // Items are rebuilt unless the composer is skipping and the change flags allow reuse;
        // otherwise skipToGroupEnd keeps the previous items.
        if (changed and 17 != 16 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(694908615, changed, -1, "com.example.ritecsmobile.ui.screens.members.MemberRegistrationScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BenefitMemberScreen.kt:349)")
            // An empty banks list gives an open menu with no items.
            for (bank in banks.value) {
                val text = rememberComposableLambda(1506877643, true, BankMenuItemLambda(bank), composer, 54) as Function2<Composer, Int, Unit>
                composer.startReplaceGroup(1374953404)
                sourceInformation(composer, "CC(remember):BenefitMemberScreen.kt#9igjgp")
                val bankChanged = composer.changed(bank)
                val remembered = composer.rememberedValue()
                // The click handler is rebuilt only when this bank differs from the one remembered
                // at this position, so an unchanged item keeps the same lambda instance.
                val onClick = if (bankChanged || remembered === Composer.Companion.Empty) {
                    // The selection is written before the menu closes.
                    val value = {
                        selectedBank.value = bank
                        expandedBankMenu.value = false
                    }
                    composer.updateRememberedValue(value)
                    value
                } else {
                    remembered as Function0<Unit>
                }
                composer.endReplaceGroup()
                DropdownMenuItem(text, onClick, null, null, null, false, null, null, null, composer, 6, 508)
            }
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }

}
