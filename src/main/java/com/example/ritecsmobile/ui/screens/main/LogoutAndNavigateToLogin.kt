package com.example.ritecsmobile.ui.screens.main

import androidx.navigation.NavHostController
import com.example.ritecsmobile.data.local.AuthPreferences

internal class LogoutAndNavigateToLogin(
    private val authPreferences: AuthPreferences,
    private val bottomNavController: NavHostController
) {
    suspend operator fun invoke() {
        // If clearing the token throws, navigation never runs and the user stays put.
        authPreferences.clearAuthToken()
        // Clear the whole back stack before showing the login screen
        bottomNavController.navigate("login_route") {
            popUpTo(0)
        }
    }
}
