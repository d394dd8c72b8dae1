/*
 * Connects OnboardingScreen to navigation and AuthPreferences, giving it one callback that leads
 * to the login route and one that leads to the home tab.
 */
package com.example.ritecsmobile.ui.screens.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.ritecsmobile.data.local.AuthPreferences
import com.example.ritecsmobile.ui.screens.onboarding.OnboardingScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun AnimatedContentScope.OnboardingRoute(
    scope: CoroutineScope,
    authPreferences: AuthPreferences,
    navController: NavHostController,
    entry: NavBackStackEntry,
) {
    // Both actions mark onboarding as done and drop the onboarding route from the back stack.
    val onLoginClick = remember(scope, authPreferences, navController) {
        {
            // Launched in scope and not awaited, so navigation happens at once while the
            // preference write may still be running.
            scope.launch { authPreferences.setOnboardingCompleted() }
            // inclusive = true pops onboarding_route itself as well, so pressing Back after
            // reaching login does not lead back to onboarding.
            navController.navigate("login_route") { popUpTo("onboarding_route") { inclusive = true } }
        }
    }
    val onHomeClick = remember(scope, authPreferences, navController) {
        {
            scope.launch { authPreferences.setOnboardingCompleted() }
            // Same steps as the login action, with home_tab as the destination.
            navController.navigate("home_tab") { popUpTo("onboarding_route") { inclusive = true } }
        }
    }

    OnboardingScreen(
        onLoginClick,
        onHomeClick,
    )
}
