/*
 * Hooks TentangScreen up to navigation through one back action that pops the current top of the
 * back stack.
 */
package com.example.ritecsmobile.ui.screens.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.ritecsmobile.ui.screens.profile.TentangScreen

@Composable
fun AnimatedContentScope.TentangRoute(
    navController: NavHostController,
    entry: NavBackStackEntry,
) {
    // Reused while navController is unchanged; the final Unit drops the Boolean that popBackStack
    // returns.
    val onBack = remember(navController) {
        { navController.popBackStack(); Unit }
    }
    TentangScreen(onBack)
}
