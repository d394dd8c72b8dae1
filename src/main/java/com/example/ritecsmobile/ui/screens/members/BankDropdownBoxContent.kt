/*
 * Shows a bank picker as a read-only outlined field with an exposed dropdown menu under it. Three
 * MutableState holders drive both parts. The caller owns them and passes the same ones on to
 * BankDropdownMenuContent. The field text comes from selectedBank, the trailing arrow and the
 * menu's visibility come from expandedBankMenu, and the menu items come from banks. Picking an
 * item writes selectedBank and clears expandedBankMenu in the menu content, while dismissing the
 * menu clears expandedBankMenu here. Either write recomposes this lambda, so the field text and
 * arrow follow with no further wiring.
 */
package com.example.ritecsmobile.ui.screens.members

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.example.ritecsmobile.data.remote.dto.BankDto
import com.example.ritecsmobile.ui.theme.RitecsBlue

// Read-only field showing the selected bank, anchoring the dropdown that lists the banks.
@OptIn(ExperimentalMaterial3Api::class)
internal class BankDropdownBoxContent(
    private val selectedBank: MutableState<BankDto?>,
    private val expandedBankMenu: MutableState<Boolean>,
    private val banks: MutableState<List<BankDto>>
) {
    /**
     * This composable lambda has ExposedDropdownMenuBoxScope as its receiver, so it can only be
     * used as the content of an ExposedDropdownMenuBox. That scope supplies menuAnchor, which ties
     * the menu's position and width to the field, and ExposedDropdownMenu itself. Each composition
     * reads the current state values. A null selection gives empty text, so only the label shows.
     * A bank with bank_name X and account_number 7 shows "X - 7", the same format the menu items
     * use. If banks holds an empty list, the menu still opens but has no items.
     */
    val content: @Composable ExposedDropdownMenuBoxScope.() -> Unit = {
            val value = selectedBank.value
            val selectedText = if (value == null) "" else "${value.bank_name} - ${value.account_number}"
            // RitecsBlue marks the cursor, focused border and focused label; text and the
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
                cursorColor = RitecsBlue,
                errorCursorColor = androidx.compose.ui.graphics.Color.Unspecified,
                selectionColors = null,
                focusedBorderColor = RitecsBlue,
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
                focusedLabelColor = RitecsBlue,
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
                errorSuffixColor = androidx.compose.ui.graphics.Color.Unspecified
            )
            val shape = RoundedCornerShape(8.dp)
            OutlinedTextField(
                selectedText,
                // The field is read-only, so text changes are ignored.
                {},
                Modifier.fillMaxWidth().menuAnchor(),
                readOnly = true,
                label = { Text("Pilih Bank") },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expandedBankMenu.value) },
                shape = shape,
                colors = colors
            )
            val expanded = expandedBankMenu.value
            ExposedDropdownMenu(
                expanded,
                { expandedBankMenu.value = false },
                content = BankDropdownMenuContent(banks, selectedBank, expandedBankMenu).content
            )
    }
}
