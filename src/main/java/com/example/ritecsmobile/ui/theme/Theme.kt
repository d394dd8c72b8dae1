/*
 * Picks a Material 3 color scheme from the dark-mode flag, a dynamic-color flag and the Android
 * version, then wraps content in MaterialTheme with that scheme and the shared Typography. Both
 * fixed schemes use the same brand primary and secondary and differ only in background, surface,
 * text, divider and tertiary colors.
 */
package com.example.ritecsmobile.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * surfaceVariant reuses the surface color, so variant containers look like plain surfaces.
 */
private val DarkColorScheme = darkColorScheme(
    primary = RitecsBlue,
    onPrimary = Color.White,
    onSecondary = Color.White,
    secondary = RitecsLightBlue,
    tertiary = Pink80,
    background = DarkBackground,
    onBackground = DarkTextPrimary,
    surface = DarkSurface,
    onSurface = DarkTextPrimary,
    surfaceVariant = DarkSurface,
    onSurfaceVariant = DarkTextSecondary,
    outlineVariant = DarkDivider
)

private val LightColorScheme = lightColorScheme(
    primary = RitecsBlue,
    onPrimary = Color.White,
    onSecondary = Color.White,
    secondary = RitecsLightBlue,
    tertiary = Pink40,
    background = LightBackground,
    onBackground = LightTextPrimary,
    surface = LightSurface,
    onSurface = LightTextPrimary,
    surfaceVariant = LightSurface,
    onSurfaceVariant = LightTextSecondary,
    outlineVariant = LightDivider
)

/**
 * dynamicColor defaults to false, so callers get the fixed brand schemes unless they opt in.
 */
@Composable
fun RitecsMobileTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // Wallpaper-based schemes exist only from Android 12 (API S), so older devices ignore the
        // flag; for example, darkTheme true with dynamicColor true on API 30 yields
        // DarkColorScheme.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
