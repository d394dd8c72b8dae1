/*
 * Bundles the label, navigation route and icon for one bottom-bar tab.
 */
package com.example.ritecsmobile.ui.screens.main

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomNavItem(
    val title: String,
    val route: String,
    val icon: ImageVector
)
