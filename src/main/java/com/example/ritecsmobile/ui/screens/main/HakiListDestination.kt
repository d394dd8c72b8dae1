/*
 * Hosts the haki list screen with a back action that pops the bottom navigation stack. Its
 * selection action stores the chosen package and then opens the detail_haki route.
 */
package com.example.ritecsmobile.ui.screens.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.ritecsmobile.data.remote.dto.HakiPackageDto
import com.example.ritecsmobile.ui.screens.home.HakiScreen

internal class HakiListDestination(
    private val bottomNavController: NavHostController,
    private val selectedHaki: MutableState<HakiPackageDto?>,
) {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val onBack = {
            bottomNavController.popBackStack()
            Unit
        }
        val onHakiSelected = { haki: HakiPackageDto ->
            selectedHaki.value = haki
            bottomNavController.navigate("detail_haki")
            Unit
        }
        HakiScreen(onBack, onHakiSelected)
    }
}
