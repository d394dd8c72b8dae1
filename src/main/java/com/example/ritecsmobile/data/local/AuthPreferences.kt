/*
 * Keeps the sign-in token, role, onboarding flag and dark-mode flag in one preferences DataStore.
 * Each is exposed as a Flow with an empty or false default, and each is written through a suspend
 * edit.
 */
package com.example.ritecsmobile.data.local

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * This is a top-level delegate, so every AuthPreferences instance shares one DataStore for this
 * file in the process, however many screens create one.
 */
private val Context.dataStore by preferencesDataStore(name = "auth_preferences")

/**
 * The saved sign-in and app settings. A missing token reads as an empty string.
 */
class AuthPreferences(private val context: Context) {
    private val tokenKey = stringPreferencesKey("auth_token")
    private val roleKey = stringPreferencesKey("user_role")
    private val onboardingKey = booleanPreferencesKey("onboarding_completed")
    private val darkModeKey = booleanPreferencesKey("dark_mode")

    val authToken: Flow<String> = context.dataStore.data.map { it[tokenKey] ?: "" }
    val userRole: Flow<String> = context.dataStore.data.map { it[roleKey] ?: "" }
    val onboardingCompleted: Flow<Boolean> = context.dataStore.data.map { it[onboardingKey] ?: false }
    val darkMode: Flow<Boolean> = context.dataStore.data.map { it[darkModeKey] ?: false }

    // Token and role change in one edit, so a reader never sees a new token paired with the old
    // role.
    suspend fun saveAuthToken(token: String, role: String) {
        context.dataStore.edit {
            it[tokenKey] = token
            it[roleKey] = role
        }
    }

    suspend fun setOnboardingCompleted() {
        context.dataStore.edit { it[onboardingKey] = true }
    }

    suspend fun setDarkMode(enabled: Boolean) {
        context.dataStore.edit { it[darkModeKey] = enabled }
    }

    // Signs out only: the onboarding and dark-mode flags stay.
    suspend fun clearAuthToken() {
        context.dataStore.edit {
            it.remove(tokenKey)
            it.remove(roleKey)
        }
    }

    // Removes every key, so onboardingCompleted reads false again and the next launch starts on
    // onboarding_route.
    suspend fun clear() {
        context.dataStore.edit { it.clear() }
    }
}
