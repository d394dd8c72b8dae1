/*
 * Admin book list with an add form; after a successful add, reload changes the key, so
 * rememberLoaded fetches the books again.
 */
package com.example.ritecsmobile.ui.theme.screens.admin

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.data.remote.dto.BookRequest
import com.example.ritecsmobile.ui.screens.home.InfoCard
import com.example.ritecsmobile.ui.screens.home.InfoScaffold
import com.example.ritecsmobile.ui.screens.home.rememberLoaded

@Composable
fun AdminManageBooksScreen(onBack: () -> Unit) {
    var reload by remember { mutableStateOf(0) }
    val (books, error) = key(reload) { rememberLoaded { RetrofitClient.authApi.getBooks().data } }
    InfoScaffold("Kelola Buku", onBack, error) {
        item {
            // The six labels map in order to BookRequest's six arguments, from v[0] title to v[5]
            // synopsis, so reordering the labels changes which field gets which text.
            AdminForm(
                listOf("Judul", "Penulis", "Kategori", "Tahun Terbit", "ISBN", "Sinopsis"),
                "Tambah Buku",
                { reload++ }
            ) { token, v -> RetrofitClient.authApi.addBook(token, BookRequest(v[0], v[1], v[2], v[3], v[4], v[5])) }
        }
        // Cards show title, writer and category; before the first load, books is null and the list
        // is empty.
        items(books.orEmpty()) { InfoCard(it.title, it.writer, it.category) }
    }
}
