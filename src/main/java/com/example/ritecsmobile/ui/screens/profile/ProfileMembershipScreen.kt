package com.example.ritecsmobile.ui.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import com.example.ritecsmobile.data.remote.dto.ProfileDto
import com.example.ritecsmobile.ui.screens.members.rupiah
import kotlinx.coroutines.flow.first

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileMembershipScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val authPreferences = remember { AuthPreferences(context) }
    var profile by remember { mutableStateOf<ProfileDto?>(null) }
    var errorText by remember { mutableStateOf("") }

    LaunchedEffect(Unit) {
        try {
            val token = authPreferences.authToken.first()
            profile = RetrofitClient.authApi.getProfile("Bearer $token").data
        } catch (e: Exception) {
            errorText = "Gagal memuat data: ${e.message}"
        }
    }

    Scaffold(topBar = {
        TopAppBar(
            title = { Text("Status Membership") },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Kembali") }
            }
        )
    }) { padding ->
        Column(
            Modifier.padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(errorText)
            val p = profile ?: return@Column
            Text(listOfNotNull(p.first_name, p.last_name).joinToString(" "), fontWeight = FontWeight.Bold)
            val m = p.membership
            if (m == null) Text("Belum menjadi member")
            else Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    val state = when (m.status) {
                        "pending" -> "Menunggu Verifikasi"
                        "active" -> "Aktif"
                        "rejected" -> "Ditolak"
                        else -> m.status
                    }
                    Text(state, fontWeight = FontWeight.Bold)
                    Text("Status: ${m.status}")
                    Text("Jumlah: ${rupiah(m.amount)}")
                    Text("Bank: ${m.bank_name.orEmpty()}")
                    Text("Tanggal: ${m.created_at}")
                }
            }
        }
    }
}
