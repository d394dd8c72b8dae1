/*
 * Contact screen: four fixed InfoCards under a top bar with a back button. It makes no network
 * call.
 */
package com.example.ritecsmobile.ui.screens.home

import androidx.compose.runtime.Composable

@Composable
fun KontakScreen(onBack: () -> Unit) {
    InfoScaffold("Kontak", onBack) {
        item { InfoCard("Alamat", "Jl. Contoh No. 1, Kota Contoh") }
        item { InfoCard("Email", "info@example.com") }
        item { InfoCard("Telepon", "0800-0000-0000") }
        item { InfoCard("Jam Kerja", "Senin - Jumat, 08.00 - 16.00") }
    }
}
