/*
 * Hosts the profile settings screen and gives it one back action that pops the bottom navigation
 * stack.
 */
package com.example.ritecsmobile.ui.screens.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.ritecsmobile.ui.screens.profile.ProfileSettingsScreen

internal class ProfileSettingsDestination(
    private val bottomNavController: NavHostController,
) {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val onBack = {
            bottomNavController.popBackStack()
            Unit
        }
        ProfileSettingsScreen(onBack)
    }
}
