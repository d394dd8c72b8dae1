/*
 * Shows the OTP verification screen for the email taken from the route arguments, and navigates on
 * its result.
 */
package com.example.ritecsmobile.ui.screens.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.ritecsmobile.ui.screens.auth.VerifyOtpScreen

internal class VerifyOtpDestination(
    private val bottomNavController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // A missing arguments bundle or a missing email argument gives an empty string instead of
        // null.
        val emailDariRoute = backStackEntry.arguments?.getString("email") ?: ""
        VerifyOtpScreen(
            email = emailDariRoute,
            onOtpCorrect = {
                bottomNavController.navigate("home_tab") {
                    // Removes "login_route" and every entry above it before "home_tab" is pushed.
                    popUpTo("login_route") { inclusive = true }
                }
            },
            onBackClick = { bottomNavController.popBackStack() }
        )
    }
}
