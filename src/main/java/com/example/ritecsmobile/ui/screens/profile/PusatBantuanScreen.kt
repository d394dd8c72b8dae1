/*
 * Shows four fixed help questions with their answers as InfoCards inside InfoScaffold, with no
 * loading or error state; the answers point to the member registration, profile settings and
 * contact screens reached from the profile menu.
 */
package com.example.ritecsmobile.ui.screens.profile

import androidx.compose.runtime.Composable
import com.example.ritecsmobile.ui.screens.home.InfoCard
import com.example.ritecsmobile.ui.screens.home.InfoScaffold

@Composable
fun PusatBantuanScreen(onBack: () -> Unit) {
    InfoScaffold("Pusat Bantuan", onBack) {
        item { InfoCard("Bagaimana cara menjadi member?", "Buka Daftar Member, pilih bank, lalu kirim pendaftaran.") }
        item { InfoCard("Kapan keanggotaan saya aktif?", "Setelah pembayaran disetujui oleh admin.") }
        item { InfoCard("Bagaimana mengubah profil?", "Buka Profil, lalu Pengaturan Profil.") }
        item { InfoCard("Butuh bantuan lain?", "Hubungi kami lewat menu Kontak.") }
    }
}
