/*
 * Hooks PusatBantuanScreen up to navigation through one back action that pops the current top of
 * the back stack.
 */
package com.example.ritecsmobile.ui.screens.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.ritecsmobile.ui.screens.profile.PusatBantuanScreen

@Composable
fun AnimatedContentScope.PusatBantuanRoute(
    navController: NavHostController,
    entry: NavBackStackEntry,
) {
    // Kept across recompositions for the same navController; the final Unit makes the lambda
    // return Unit.
    val onBack = remember(navController) {
        { navController.popBackStack(); Unit }
    }
    PusatBantuanScreen(onBack)
}
