/*
 * Hosts the member registration screen with a back action that pops the bottom navigation stack
 * and a payment action that pushes the profile_membership route.
 */
package com.example.ritecsmobile.ui.screens.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.ritecsmobile.ui.screens.members.MemberRegistrationScreen

internal class MemberRegistrationDestination(
    private val bottomNavController: NavHostController,
) {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val onBack = {
            bottomNavController.popBackStack()
            Unit
        }
        val onNavigateToPayment = {
            bottomNavController.navigate("profile_membership")
            Unit
        }
        MemberRegistrationScreen(onBack, onNavigateToPayment)
    }
}
