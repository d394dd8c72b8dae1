package com.example.ritecsmobile.ui.screens.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.ritecsmobile.ui.theme.screens.admin.AdminBankScreen

@Composable
private fun androidx.compose.animation.AnimatedContentScope.AdminBankDestination(
    backStackEntry: NavBackStackEntry,
    bottomNavController: NavHostController
) {
    // The trailing lambda is the back action, popping this entry off bottomNavController's stack.
    AdminBankScreen { bottomNavController.popBackStack() }
}
