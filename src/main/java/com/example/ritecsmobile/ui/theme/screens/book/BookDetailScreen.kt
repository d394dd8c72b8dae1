/*
 * Read-only details of a book the caller passes in, with no network call: one card holds the facts
 * and one the synopsis, and optional fields show "-" when null.
 */
package com.example.ritecsmobile.ui.theme.screens.book

import androidx.compose.runtime.Composable
import com.example.ritecsmobile.data.remote.dto.BookDto
import com.example.ritecsmobile.ui.screens.home.InfoCard
import com.example.ritecsmobile.ui.screens.home.InfoScaffold

@Composable
fun BookDetailScreen(book: BookDto, onBack: () -> Unit) {
    InfoScaffold("Detail Buku", onBack) {
        item {
            InfoCard(
                book.title,
                "Penulis: ${book.writer}",
                "Kategori: ${book.category}",
                "Tahun Terbit: ${book.publish_year ?: "-"}",
                "ISBN: ${book.isbn ?: "-"}"
            )
        }
        item { InfoCard("Sinopsis", book.synopsis ?: "-") }
    }
}
