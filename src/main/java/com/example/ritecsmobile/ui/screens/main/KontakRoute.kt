/*
 * Wires KontakScreen into navigation with a single back action that pops the top back-stack entry.
 */
package com.example.ritecsmobile.ui.screens.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.ritecsmobile.ui.screens.home.KontakScreen

@Composable
fun AnimatedContentScope.KontakRoute(
    navController: NavHostController,
    entry: NavBackStackEntry,
) {
    // The trailing Unit discards popBackStack's Boolean result; remember keeps one lambda per
    // navController.
    val onBack = remember(navController) {
        { navController.popBackStack(); Unit }
    }
    KontakScreen(onBack)
}
