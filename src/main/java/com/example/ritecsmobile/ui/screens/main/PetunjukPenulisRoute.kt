/*
 * Wires PetunjukPenulisScreen into navigation with a single back callback that pops the top
 * back-stack entry.
 */
package com.example.ritecsmobile.ui.screens.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.ritecsmobile.ui.screens.books.PetunjukPenulisScreen

@Composable
fun AnimatedContentScope.PetunjukPenulisRoute(
    navController: NavHostController,
    entry: NavBackStackEntry,
) {
    // Remembered by navController so recomposition reuses one lambda; Unit replaces popBackStack's
    // Boolean result.
    val onBack = remember(navController) {
        { navController.popBackStack(); Unit }
    }

    PetunjukPenulisScreen(onBack)
}
