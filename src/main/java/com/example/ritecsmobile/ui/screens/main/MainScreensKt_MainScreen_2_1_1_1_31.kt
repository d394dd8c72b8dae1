package com.example.ritecsmobile.ui.screens.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.ritecsmobile.ui.theme.screens.admin.AdminManageJournalsScreen

@Composable
private fun androidx.compose.animation.AnimatedContentScope.AdminManageJournalsDestination(
    backStackEntry: NavBackStackEntry,
    bottomNavController: NavHostController
) {
    // The screen's single callback pops this destination, returning to whichever entry lies
    // beneath it.
    AdminManageJournalsScreen { bottomNavController.popBackStack() }
}
