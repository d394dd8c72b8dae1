/*
 * Fetches the about-us data once and hands it to TentangScreenContent inside InfoScaffold, and any
 * load failure reaches the scaffold through errorText. stripHtml turns an HTML fragment into plain
 * text with Html.fromHtml in legacy mode.
 */
package com.example.ritecsmobile.ui.screens.profile

import android.text.Html
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.data.remote.dto.TentangDataDto
import com.example.ritecsmobile.ui.screens.home.InfoScaffold
import com.example.ritecsmobile.ui.theme.RitecsBlue

@Composable
fun TentangScreen(onBack: () -> Unit) {
    // Kept as a State object rather than a delegated var so TentangScreenContent receives the
    // holder itself and can show the data whenever it arrives.
    val tentangData = remember { mutableStateOf<TentangDataDto?>(null) }
    var errorText by remember { mutableStateOf("") }
    LaunchedEffect(Unit) {
        try {
            tentangData.value = RetrofitClient.authApi.getTentang().data
        } catch (e: Exception) {
            errorText = "Gagal memuat data: ${e.message}"
        }
    }
    InfoScaffold("Tentang Kami", onBack, errorText) {
        // TentangScreenContent returns a function that is called here with this Column's scope as
        // its receiver, so its content lays out inside the Column.
        item { Column { TentangScreenContent(RitecsBlue, tentangData)(this) } }
    }
}

/**
 * The text of an HTML snippet: tags removed, entities decoded, trimmed.
 */
fun stripHtml(html: String): String = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim()
