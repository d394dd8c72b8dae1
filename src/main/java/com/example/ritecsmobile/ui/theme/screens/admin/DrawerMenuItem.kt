/*
 * Immutable value bundling a drawer entry's title, ImageVector icon and route string, compared by
 * value.
 */
package com.example.ritecsmobile.ui.theme.screens.admin

import androidx.compose.ui.graphics.vector.ImageVector

data class DrawerMenuItem(
    val title: String,
    val icon: ImageVector,
    val route: String
)
