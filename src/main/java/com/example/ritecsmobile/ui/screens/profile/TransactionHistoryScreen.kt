/*
 * Shows the signed-in user's transactions as cards of amount, status and creation time, loaded
 * once through rememberLoaded with the bearer token; any load error goes to InfoScaffold.
 */
package com.example.ritecsmobile.ui.screens.profile

import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.ui.screens.home.InfoCard
import com.example.ritecsmobile.ui.screens.home.InfoScaffold
import com.example.ritecsmobile.ui.screens.home.bearer
import com.example.ritecsmobile.ui.screens.home.rememberLoaded
import com.example.ritecsmobile.ui.screens.members.rupiah

@Composable
fun TransactionHistoryScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val (transactions, error) = rememberLoaded {
        RetrofitClient.authApi.getTransactions(context.bearer()).data
    }
    InfoScaffold("Riwayat Transaksi", onBack, error) {
        // The empty message appears only once a list has arrived and is empty; while transactions
        // is still null, nothing is listed.
        if (transactions?.isEmpty() == true) item { Text("Belum ada transaksi") }
        items(transactions.orEmpty()) { InfoCard(rupiah(it.amount), "Status: ${it.status}", it.created_at) }
    }
}
