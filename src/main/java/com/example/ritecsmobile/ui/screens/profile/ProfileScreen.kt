/*
 * Renders the profile tab. It shows a header built from the fetched profile, a fixed menu whose
 * entries pass route strings to onNavigate, a dark-mode switch bound to the stored preference, and
 * a logout button that only calls onLogout. The profile is fetched once with the stored token, and
 * until it arrives, or after a failure, the header shows errorText instead. The switch both reads
 * and writes AuthPreferences, so it always shows whatever the store last emitted.
 */
package com.example.ritecsmobile.ui.screens.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.example.ritecsmobile.data.local.AuthPreferences
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.data.remote.dto.ProfileDto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Each pair is a label and a route; in the tab host these routes go straight to
 * NavController.navigate, so each one must be a registered destination.
 */
private val menu = listOf(
    "Pengaturan Profil" to "profile_settings",
    "Riwayat Transaksi" to "transaction_history",
    "Daftar Member" to "member_registration",
    "Status Membership" to "profile_membership",
    "Tentang Kami" to "tentang",
    "Kontak" to "kontak",
    "Pusat Bantuan" to "pusat_bantuan"
)

@Composable
fun ProfileScreen(onNavigate: (String) -> Unit, onLogout: () -> Unit) {
    val context = LocalContext.current
    val authPreferences = remember { AuthPreferences(context) }
    val scope = rememberCoroutineScope()
    // With initial = false, the switch is drawn off until the store emits its first value.
    val darkMode by authPreferences.darkMode.collectAsState(initial = false)
    var profile by remember { mutableStateOf<ProfileDto?>(null) }
    // errorText starts as the loading text, so the same Text shows progress first and then any
    // failure message.
    var errorText by remember { mutableStateOf("Memuat...") }

    LaunchedEffect(Unit) {
        try {
            val token = authPreferences.authToken.first()
            // Once the fetch succeeds, errorText is no longer read, because the header switches to
            // the profile.
            profile = RetrofitClient.authApi.getProfile("Bearer $token").data
        } catch (e: Exception) {
            errorText = "Gagal memuat data: ${e.message}"
        }
    }

    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            val p = profile
            if (p == null) Text(errorText)
            else {
                // trim removes the trailing space when last_name is null, so first_name "Budi"
                // with no last name gives "Budi" and not "Budi ".
                Text("${p.first_name} ${p.last_name ?: ""}".trim(), style = MaterialTheme.typography.titleLarge)
                Text(p.email)
                Text(p.membership?.let { "Status Member: " + membershipStateText(it.status) } ?: "Belum menjadi member")
            }
        }
        items(menu) { (title, route) ->
            Card(Modifier.fillMaxWidth().clickable { onNavigate(route) }) {
                Text(title, Modifier.padding(16.dp))
            }
        }
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Mode Gelap", Modifier.weight(1f))
                // The switch has no local state; it launches the block built by saveDarkMode with
                // the new value and flips only when darkMode emits again.
                Switch(darkMode, { scope.launch(block = saveDarkMode(authPreferences, it)) })
            }
        }
        item { Button(onLogout, Modifier.fillMaxWidth()) { Text("Keluar") } }
    }
}
