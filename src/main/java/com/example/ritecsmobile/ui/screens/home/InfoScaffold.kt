/*
 * Shared building blocks for the simple screens: InfoScaffold frames a list and InfoCard draws one
 * entry. rememberLoaded fetches data once per screen, bearer builds the Authorization value from
 * the saved token, and priceText formats prices. A typical screen calls rememberLoaded, passes its
 * error to InfoScaffold and fills the list with InfoCards from the data. For prices, "150000.5" is
 * truncated to 150000 before rupiah formatting, while a non-numeric text is shown unchanged.
 */
package com.example.ritecsmobile.ui.screens.home

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.ritecsmobile.data.local.AuthPreferences
import com.example.ritecsmobile.ui.screens.members.rupiah
import kotlinx.coroutines.flow.first

/**
 * The frame of the plain screens: a top bar (with a back button when onBack is given), an error
 * line when error isn't empty, then the content in a LazyColumn.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InfoScaffold(
    title: String,
    onBack: (() -> Unit)?,
    error: String = "",
    content: LazyListScope.() -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    if (onBack != null) {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Kembali")
                        }
                    }
                }
            )
        }
    ) { padding ->
        LazyColumn(
            Modifier.padding(padding).fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The error line comes before the content, so it shows above any items already loaded.
            if (error.isNotEmpty()) item { Text(error, color = MaterialTheme.colorScheme.error) }
            content()
        }
    }
}

/**
 * A card with a bold title over plain lines; clickable when onClick is given.
 */
@Composable
internal fun InfoCard(title: String, vararg lines: String, onClick: (() -> Unit)? = null) {
    // Without onClick the card gets no clickable modifier, so it shows no ripple and ignores taps.
    Card(Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)) {
        Column(Modifier.padding(12.dp)) {
            Text(title, fontWeight = FontWeight.Bold)
            lines.forEach { Text(it) }
        }
    }
}

/**
 * Runs load once and gives its result (null until it comes) and the error text ("" if none).
 */
@Composable
internal fun <T> rememberLoaded(load: suspend () -> T): Pair<T?, String> {
    // Both values are remembered, so they survive recomposition while the effect fills them.
    var data by remember { mutableStateOf<T?>(null) }
    var error by remember { mutableStateOf("") }
    // Keyed on Unit, so load runs when the caller first enters composition and not again on
    // recomposition. Leaving composition cancels it, and only the first load lambda is ever used.
    LaunchedEffect(Unit) {
        try {
            data = load()
        } catch (e: Exception) {
            // A failure leaves data null, so the caller's list stays empty and only this text
            // shows.
            error = "Gagal memuat data: ${e.message}"
        }
    }
    // Returned as a Pair so callers can destructure it as (data, error).
    return data to error
}

/** The saved token as an Authorization header value. */
internal suspend fun Context.bearer() = "Bearer " + AuthPreferences(this).authToken.first()

/**
 * A price as "Rp 150.000" when it is a number, else as sent ("-" when missing).
 */
internal fun priceText(price: String?): String = price?.toDoubleOrNull()?.let { rupiah(it.toLong()) } ?: price ?: "-"
