/*
 * Shows the home screen as a navigation destination and routes its navigation requests. Routes
 * listed in mainTabs switch tabs and save and restore each tab's back stack, while any other route
 * is pushed normally. A book click stores the book in selectedBook, then opens "detail_buku".
 */
package com.example.ritecsmobile.ui.screens.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import com.example.ritecsmobile.data.remote.dto.BookDto
import com.example.ritecsmobile.ui.theme.screens.home.BerandaScreen

internal class MainTabsDestination(
    private val bottomNavController: NavHostController,
    private val mainTabs: List<String>,
    private val selectedBook: MutableState<BookDto?>
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        BerandaScreen(
            onNavigationChange = { rute ->
                // Tabs keep and restore their own back stack state
                if (rute in mainTabs) {
                    bottomNavController.navigate(rute) {
                        // Popping to the graph's start destination keeps tab switches from piling
                        // up, and saveState keeps the popped entries for later restoring.
                        popUpTo(bottomNavController.graph.findStartDestination().id) {
                            saveState = true
                        }
                        // Stops repeated taps on the current tab from stacking duplicate entries.
                        launchSingleTop = true
                        restoreState = true
                    }
                } else {
                    // Non-tab routes go on top of the current stack, so back returns here.
                    bottomNavController.navigate(rute)
                }
            },
            onBookClick = { buku ->
                selectedBook.value = buku
                bottomNavController.navigate("detail_buku")
            }
        )
    }
}
