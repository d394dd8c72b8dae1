/*
 * Defines fixed brand and palette colors; the Light and Dark groups feed the matching color
 * schemes in the theme.
 */
package com.example.ritecsmobile.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Purple80, PurpleGrey80 and Purple40 hold the same value despite their different names; Pink80
 * and Pink40 serve as tertiary in the dark and light schemes.
 */
val Purple80 = Color(0xFF03A9F4)
val PurpleGrey80 = Color(0xFF03A9F4)
val Pink80 = Color(0xFF00BCD4)

val Purple40 = Color(0xFF03A9F4)
val PurpleGrey40 = Color(0xFF2196F3)
val Pink40 = Color(0xFF14B3FF)

val RitecsBlue = Color(0xFF0062CD)
val RitecsLightBlue = Color(0xFF2E86EB)
val AdminDark = Color(0xFF1A303A)

val LightBackground = Color(0xFFF4F6F7)
val LightSurface = Color(0xFFFFFFFF)
val LightTextPrimary = Color(0xFF111827)
val LightTextSecondary = Color(0xFF6B7280)
val LightDivider = Color(0xFFE5E7EB)

val DarkBackground = Color(0xFF0F172A)
val DarkSurface = Color(0xFF1E293B)
val DarkTextPrimary = Color(0xFFF8FAFC)
val DarkTextSecondary = Color(0xFF94A3B8) // Muted text
val DarkDivider = Color(0xFF334155)
