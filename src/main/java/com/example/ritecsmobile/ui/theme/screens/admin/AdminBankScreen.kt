/*
 * Lets an admin add a bank account and lists the banks. AdminForm posts the three fields, and its
 * onDone bumps reload, which gives rememberLoaded a new key so the list is fetched again with the
 * new entry.
 */
package com.example.ritecsmobile.ui.theme.screens.admin

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.data.remote.dto.BankRequest
import com.example.ritecsmobile.ui.screens.home.InfoCard
import com.example.ritecsmobile.ui.screens.home.InfoScaffold
import com.example.ritecsmobile.ui.screens.home.rememberLoaded

@Composable
fun AdminBankScreen(onBack: () -> Unit) {
    // Counter used only as a key; its value means nothing beyond the fact that it changed.
    var reload by remember { mutableStateOf(0) }
    // A new key loads the list again.
    val (banks, error) = key(reload) { rememberLoaded { RetrofitClient.authApi.getBanks().data } }
    InfoScaffold("Kelola Bank", onBack, error) {
        item {
            // The field order fixes the indices read below: v[0] is the bank name, v[1] the
            // account holder and v[2] the account number.
            AdminForm(listOf("Nama Bank", "Nama Pemilik Rekening", "Nomor Rekening"), "Tambah Bank", { reload++ }) { token, v ->
                RetrofitClient.authApi.addBank(token, BankRequest(v[0], v[1], v[2]))
            }
        }
        items(banks.orEmpty()) { InfoCard(it.bank_name, it.account_name, it.account_number) }
    }
}
