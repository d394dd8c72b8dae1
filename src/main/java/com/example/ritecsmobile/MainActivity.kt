/*
 * Entry activity: it builds one AuthPreferences on the application context and themes the whole UI
 * from the saved dark-mode flag. It shows MainScreen only once the saved onboarding flag is known,
 * passing home_tab as the start route when onboarding was done and onboarding_route otherwise.
 */
package com.example.ritecsmobile

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import com.example.ritecsmobile.data.local.AuthPreferences
import com.example.ritecsmobile.ui.screens.main.MainScreen
import com.example.ritecsmobile.ui.theme.RitecsMobileTheme
import kotlinx.coroutines.flow.first

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val authPreferences = AuthPreferences(applicationContext)
        setContent {
            // Starts as false, so the first frames use the light theme until DataStore emits.
            // Later changes to the flag retheme the UI live.
            val darkMode by authPreferences.darkMode.collectAsState(initial = false)
            // Read once: null until the saved setting is read, then the start destination stays.
            val onboardingCompleted by produceState<Boolean?>(null) {
                value = authPreferences.onboardingCompleted.first()
            }
            RitecsMobileTheme(darkTheme = darkMode) {
                onboardingCompleted?.let { done ->
                    MainScreen(authPreferences, if (done) "home_tab" else "onboarding_route")
                }
            }
        }
    }
}
