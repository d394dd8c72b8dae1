package com.example.ritecsmobile.ui.screens.members

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.example.ritecsmobile.data.remote.dto.BankDto

// Menu entries of the bank selector; picking one selects the bank and closes the menu.
internal class BankDropdownMenuContent(
    private val banks: MutableState<List<BankDto>>,
    private val selectedBank: MutableState<BankDto?>,
    private val expandedBankMenu: MutableState<Boolean>
) {
    /**
     * Draws one menu item per entry in banks, in the menu's column scope.
     */
    val content: @Composable ColumnScope.() -> Unit = {
            // An empty banks list gives an open menu with no items.
            for (bank in banks.value) {
                DropdownMenuItem(
                    { Text("${bank.bank_name} - ${bank.account_number}") },
                    // The selection is written before the menu closes.
                    {
                        selectedBank.value = bank
                        expandedBankMenu.value = false
                    }
                )
            }
    }
}
