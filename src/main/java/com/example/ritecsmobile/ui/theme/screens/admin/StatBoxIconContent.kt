/*
 * Keeps an icon and its tint so that content can later draw that icon, inset by 6 dp padding on
 * every side.
 */
package com.example.ritecsmobile.ui.theme.screens.admin

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

internal class StatBoxIconContent(
    private val icon: ImageVector, private val iconColor: Color
) {
    /**
     * The content description is null, so accessibility services treat the icon as decorative.
     */
    val content: @Composable () -> Unit = {
        Icon(
            icon,
            null,
            Modifier.padding(6.dp),
            iconColor
        )
    }
}
