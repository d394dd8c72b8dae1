/*
 * Hosts the training list screen with a back action that pops the bottom navigation stack. Its
 * selection action records the chosen training and then opens the detail_pelatihan route.
 */
package com.example.ritecsmobile.ui.screens.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.ritecsmobile.data.remote.dto.TrainingDto
import com.example.ritecsmobile.ui.screens.home.PelatihanScreen

internal class PelatihanListDestination(
    private val bottomNavController: NavHostController,
    private val selectedTraining: MutableState<TrainingDto?>,
) {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val onBack = {
            bottomNavController.popBackStack()
            Unit
        }
        val onPelatihanSelected = { training: TrainingDto ->
            selectedTraining.value = training
            bottomNavController.navigate("detail_pelatihan")
            Unit
        }
        PelatihanScreen(onBack, onPelatihanSelected)
    }
}
