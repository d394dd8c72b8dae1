/*
 * Shows six fixed author-guide steps as a numbered list inside InfoScaffold; nothing is loaded.
 */
package com.example.ritecsmobile.ui.screens.books

import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.example.ritecsmobile.ui.screens.home.InfoScaffold

@Composable
fun PetunjukPenulisScreen(onBack: () -> Unit) {
    val steps = listOf(
        "Siapkan naskah sesuai template yang berlaku.",
        "Daftar dan lengkapi profil penulis.",
        "Kirim naskah beserta data penulis.",
        "Tunggu hasil review dari editor.",
        "Perbaiki naskah sesuai catatan review.",
        "Naskah yang diterima akan diterbitkan."
    )
    InfoScaffold("Petunjuk Penulis", onBack) {
        // itemsIndexed counts from zero, so i + 1 numbers the first step 1. and the last 6.
        itemsIndexed(steps) { i, step -> Text("${i + 1}. $step") }
    }
}
