package com.example.ritecsmobile.ui.screens.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.ritecsmobile.ui.screens.auth.LoginScreen

/**
 * An Admin role, compared ignoring case, opens admin_dashboard. Every other role opens home_tab.
 */
@Composable
private fun androidx.compose.animation.AnimatedContentScope.LoginDestination(
    backStackEntry: NavBackStackEntry,
    bottomNavController: NavHostController
) {
     LoginScreen(
        onLoginSuccess = { role ->
            if (role.equals("Admin", ignoreCase = true)) {
                bottomNavController.navigate("admin_dashboard") {
                    // The inclusive pop removes login_route too, so Back cannot return to the
                    // login form.
                    popUpTo("login_route") { inclusive = true }
                }
            } else {
                bottomNavController.navigate("home_tab") {
                    popUpTo("login_route") { inclusive = true }
                }
            }
        },
        onNavigateToRegister = {
            bottomNavController.navigate("register_route")
        },
        onLoginUnverified = { email ->
            bottomNavController.navigate("otp_route/$email")
        }
    )
}
