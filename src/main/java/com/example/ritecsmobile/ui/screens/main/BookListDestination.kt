/*
 * Shows the book list screen as a navigation destination and turns its clicks into navigation on
 * the bottom navigation controller.
 */
package com.example.ritecsmobile.ui.screens.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.ritecsmobile.data.remote.dto.BookDto
import com.example.ritecsmobile.ui.theme.screens.book.BukuScreen

/**
 * A book click writes the chosen book into the shared selectedBook state before navigating,
 * because the "detail_buku" route carries no book argument.
 */
internal class BookListDestination(
    private val bottomNavController: NavHostController,
    private val selectedBook: MutableState<BookDto?>
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // The see-all filter becomes a path segment, so filter "new" yields the route
        // "lihat_semua_buku/new".
        BukuScreen(
            onBookClick = { buku ->
                selectedBook.value = buku
                bottomNavController.navigate("detail_buku")
            },
            onSeeAllClick = { filter ->
                bottomNavController.navigate("lihat_semua_buku/$filter")
            }
        )
    }
}
