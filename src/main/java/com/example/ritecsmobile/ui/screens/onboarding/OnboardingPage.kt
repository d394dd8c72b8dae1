/*
 * Holds the title, description and image resource ID for one onboarding page.
 */
package com.example.ritecsmobile.ui.screens.onboarding

data class OnboardingPage(
    val title: String,
    val description: String,
    val imageRes: Int
)
