/*
 * Builds the body of a navigation destination that ignores its back stack entry and takes the book
 * only from the shared selection state, so each change to that state recomposes the detail screen.
 */
package com.example.ritecsmobile.ui.screens.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.ritecsmobile.data.remote.dto.BookDto
import com.example.ritecsmobile.ui.theme.screens.book.BookDetailScreen

// Content of the book detail route; shows nothing until a book is selected
internal fun bookDetailContent(
		selectedBook: MutableState<BookDto?>,
		bottomNavController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
		val book = selectedBook.value
		if (book!=null){
			// The back action is remembered per controller, so recompositions reuse one lambda
			// until the controller changes; it pops the bottom navigation back stack.
			BookDetailScreen(
					book,
					remember(bottomNavController){{bottomNavController.popBackStack()}}
					)
		}
}
