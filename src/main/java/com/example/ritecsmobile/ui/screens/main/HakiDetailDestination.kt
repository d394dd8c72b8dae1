/*
 * Shows the detail screen for the haki package stored in a shared mutable state, and shows nothing
 * while that state is null.
 */
package com.example.ritecsmobile.ui.screens.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.ritecsmobile.data.remote.dto.HakiPackageDto
import com.example.ritecsmobile.ui.screens.home.HakiDetailScreen

internal class HakiDetailDestination(
    private val selectedHaki: MutableState<HakiPackageDto?>,
    private val bottomNavController: NavHostController,
) {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val haki = selectedHaki.value
        if (haki != null) {
            // The trailing Unit discards popBackStack's Boolean so the callback is () -> Unit.
            // Because selectedHaki.value is read during composition, changing the state recomposes
            // this content.
            HakiDetailScreen(
                haki,
                { bottomNavController.popBackStack(); Unit },
            )
        }
    }
}
