package com.example.ritecsmobile.ui.screens.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.ritecsmobile.ui.screens.auth.RegisterScreen

@Composable
private fun androidx.compose.animation.AnimatedContentScope.RegisterDestination(
    backStackEntry: NavBackStackEntry,
    bottomNavController: NavHostController
) {
    // Going to login pops this entry instead of pushing login_route again. OTP gets the email as a
    // route segment.
    RegisterScreen(
        onNavigateToOtp = { email ->
            bottomNavController.navigate("otp_route/$email")
        },
        onNavigateToLogin = {
            bottomNavController.popBackStack()
        }
    )
}
