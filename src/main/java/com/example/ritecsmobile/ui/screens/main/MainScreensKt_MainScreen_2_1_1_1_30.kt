package com.example.ritecsmobile.ui.screens.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.ritecsmobile.ui.theme.screens.admin.AdminManageBooksScreen

@Composable
private fun androidx.compose.animation.AnimatedContentScope.AdminManageBooksDestination(
    backStackEntry: NavBackStackEntry,
    bottomNavController: NavHostController
) {
    // The trailing lambda is the back action, which pops this entry off bottomNavController's back
    // stack.
    AdminManageBooksScreen { bottomNavController.popBackStack() }
}
