/*
 * Admin review of membership transactions. The list is loaded once into transactions, and a tab
 * row splits it into pending and the rest. Tapping a card stores it in selectedTransaction, which
 * opens a detail dialog. Approving calls the update endpoint, patches the local list and closes
 * the dialog, while the dismiss slot hands the same state holders to AdminMembershipActions.
 * isSubmitting is shared with that helper, and the approve button is disabled while it is true.
 */
package com.example.ritecsmobile.ui.theme.screens.admin

import android.widget.Toast
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.example.ritecsmobile.data.local.AuthPreferences
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.data.remote.dto.MembershipTransactionDto
import com.example.ritecsmobile.data.remote.dto.UpdateTransactionStatusRequest
import com.example.ritecsmobile.ui.screens.home.InfoCard
import com.example.ritecsmobile.ui.screens.home.InfoScaffold
import com.example.ritecsmobile.ui.screens.home.bearer
import com.example.ritecsmobile.ui.screens.home.rememberLoaded
import com.example.ritecsmobile.ui.screens.members.rupiah
import kotlinx.coroutines.launch

@Composable
fun AdminMembershipScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val authPreferences = remember { AuthPreferences(context) }
    // The token as state: it starts as "" until the preferences flow emits, and the approve
    // request uses whatever value it holds at tap time.
    val token = authPreferences.authToken.collectAsState(initial = "")
    val scope = rememberCoroutineScope()
    // Local copy of the list, so an approval can be shown at once by mapping this value instead of
    // fetching again.
    val transactions = remember { mutableStateOf<List<MembershipTransactionDto>>(emptyList()) }
    val selectedTabIndex = remember { mutableStateOf(0) }
    val selectedTransaction = remember { mutableStateOf<MembershipTransactionDto?>(null) }
    val isSubmitting = remember { mutableStateOf(false) }
    // The loader assigns the list itself and returns Unit, so only the error half of the pair is
    // kept.
    val error = rememberLoaded {
        transactions.value = RetrofitClient.authApi.getMembershipTransactions(context.bearer()).data
    }.second

    InfoScaffold("Transaksi Membership", onBack, error) {
        item {
            TabRow(selectedTabIndex.value) {
                listOf("Menunggu", "Riwayat").forEachIndexed { i, title ->
                    Tab(selectedTabIndex.value == i, { selectedTabIndex.value = i }, text = { Text(title) })
                }
            }
        }
        // Tab 0 holds the pending transactions, tab 1 the rest.
        items(transactions.value.filter { (it.status == "pending") == (selectedTabIndex.value == 0) }) { trx ->
            InfoCard(trx.user_name, rupiah(trx.amount), trx.bank_name, "Status: ${trx.status}") {
                // Any card, in either tab, opens the dialog.
                selectedTransaction.value = trx
            }
        }
    }

    // With nothing selected, the screen returns here and no dialog is composed; every path closes
    // the dialog by setting selectedTransaction to null.
    val trx = selectedTransaction.value ?: return
    AlertDialog(
        onDismissRequest = { selectedTransaction.value = null },
        title = { Text("Detail Transaksi") },
        text = {
            Text(
                "Nama: ${trx.user_name}\nEmail: ${trx.email}\nBank: ${trx.bank_name}\n" +
                    "Jumlah: ${rupiah(trx.amount)}\nStatus: ${trx.status}\nTanggal: ${trx.created_at}"
            )
        },
        confirmButton = {
            if (selectedTabIndex.value == 0 && trx.status == "pending") {
                // Approve appears only on the pending tab for a pending transaction, and is
                // disabled while a request is running.
                Button(enabled = !isSubmitting.value, onClick = {
                    isSubmitting.value = true
                    scope.launch {
                        val message = try {
                            val res = RetrofitClient.authApi.updateMembershipTransaction(
                                "Bearer ${token.value}", trx.id, UpdateTransactionStatusRequest("approved")
                            )
                            if (res.isSuccessful) {
                                // Only the matching id is copied with status approved; the tab
                                // filter then moves it from Menunggu to Riwayat without another
                                // request.
                                transactions.value = transactions.value.map {
                                    if (it.id == trx.id) it.copy(status = "approved") else it
                                }
                                // The dialog closes only on success; on failure it stays open for
                                // another try.
                                selectedTransaction.value = null
                                "Disetujui!"
                            } else RetrofitClient.errorBody(res)?.message
                        } catch (e: Exception) {
                            e.message
                        }
                        // Runs after the try/catch on every path, including errors, so the button
                        // is enabled again.
                        isSubmitting.value = false
                        // If neither the error body nor the exception supplies a message, the
                        // toast shows "Gagal".
                        Toast.makeText(context, message ?: "Gagal", Toast.LENGTH_SHORT).show()
                    }
                }) { Text("Setujui") }
            }
        },
        dismissButton = {
            AdminMembershipActions(
                trx, scope, token, context, selectedTabIndex, isSubmitting, transactions, selectedTransaction
            )
        }
    )
}
