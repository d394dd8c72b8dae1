package com.example.ritecsmobile.ui.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.ritecsmobile.data.local.AuthPreferences
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.data.remote.dto.TransactionDto
import com.example.ritecsmobile.ui.screens.members.rupiah
import kotlinx.coroutines.flow.first

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransactionHistoryScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val authPreferences = remember { AuthPreferences(context) }
    var transactions by remember { mutableStateOf<List<TransactionDto>?>(null) }
    var errorText by remember { mutableStateOf("") }

    LaunchedEffect(Unit) {
        try {
            val token = authPreferences.authToken.first()
            transactions = RetrofitClient.authApi.getTransactions("Bearer $token").data
        } catch (e: Exception) {
            errorText = "Gagal memuat data: ${e.message}"
        }
    }

    Scaffold(topBar = {
        TopAppBar(
            title = { Text("Riwayat Transaksi") },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Kembali") }
            }
        )
    }) { padding ->
        LazyColumn(
            Modifier.padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            if (errorText.isNotEmpty()) item { Text(errorText) }
            if (transactions?.isEmpty() == true) item { Text("Belum ada transaksi") }
            items(transactions.orEmpty()) {
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp)) {
                        Text(rupiah(it.amount), fontWeight = FontWeight.Bold)
                        Text("Status: ${it.status}")
                        Text(it.created_at)
                    }
                }
            }
        }
    }
}
