package com.example.ritecsmobile.ui.screens.profile

import com.example.ritecsmobile.data.local.AuthPreferences
import kotlinx.coroutines.CoroutineScope

// Coroutine body launched when the dark mode switch on the profile screen changes.
internal fun saveDarkMode(
    authPreferences: AuthPreferences,
    newValue: Boolean
): suspend CoroutineScope.() -> Unit = {
    authPreferences.setDarkMode(newValue)
}
