/*
 * Hosts the transaction history screen with a single back action that pops the bottom navigation
 * back stack.
 */
package com.example.ritecsmobile.ui.screens.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.ritecsmobile.ui.screens.profile.TransactionHistoryScreen

internal class TransactionHistoryDestination(
    private val bottomNavController: NavHostController,
) {
    /**
     * When nothing can be popped, popBackStack returns false and leaves the stack as it is; the
     * trailing Unit drops that result.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val onBack = {
            bottomNavController.popBackStack()
            Unit
        }
        TransactionHistoryScreen(onBack)
    }
}
