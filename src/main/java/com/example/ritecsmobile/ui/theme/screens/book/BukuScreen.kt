/*
 * Two book lists built from one books call made without a token: a category overview and a full
 * list for a single category. Both open a book through onBookClick.
 */
package com.example.ritecsmobile.ui.theme.screens.book

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.data.remote.dto.BookDto
import com.example.ritecsmobile.ui.screens.home.InfoCard
import com.example.ritecsmobile.ui.screens.home.InfoScaffold
import com.example.ritecsmobile.ui.screens.home.rememberLoaded

/**
 * The books grouped by category, a few of each group with "Lihat Semua" for the rest.
 */
@Composable
fun BukuScreen(onBookClick: (BookDto) -> Unit, onSeeAllClick: (String) -> Unit) {
    val (books, error) = rememberLoaded { RetrofitClient.authApi.getBooks().data }
    InfoScaffold("Buku", null, error) {
        // groupBy keeps categories in order of first appearance and books in list order, so each
        // group gets a header row followed by its cards.
        books.orEmpty().groupBy { it.category }.forEach { (category, group) ->
            item {
                Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    Text(category, fontWeight = FontWeight.Bold)
                    TextButton(onClick = { onSeeAllClick(category) }) { Text("Lihat Semua") }
                }
            }
            // Shows at most three books per group, the first three as returned; a category with
            // two books shows both.
            items(group.take(3)) { InfoCard(it.title, it.writer, onClick = { onBookClick(it) }) }
        }
    }
}

/**
 * Shows every book whose category equals filter, fetching the whole list again and filtering it on
 * the device.
 */
@Composable
fun LihatSemuaBukuScreen(filter: String, onBookClick: (BookDto) -> Unit, onBack: () -> Unit) {
    val (books, error) = rememberLoaded { RetrofitClient.authApi.getBooks().data }
    InfoScaffold("Kategori: $filter", onBack, error) {
        // Case and spaces must match, since the comparison is plain equality.
        items(books.orEmpty().filter { it.category == filter }) {
            InfoCard(it.title, it.writer, onClick = { onBookClick(it) })
        }
    }
}
