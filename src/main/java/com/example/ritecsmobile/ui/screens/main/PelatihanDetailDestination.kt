/*
 * Shows the detail screen for the training stored in a shared mutable state, and shows nothing
 * while that state is null.
 */
package com.example.ritecsmobile.ui.screens.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.ritecsmobile.data.remote.dto.TrainingDto
import com.example.ritecsmobile.ui.screens.home.PelatihanDetailScreen

internal class PelatihanDetailDestination(
    private val selectedTraining: MutableState<TrainingDto?>,
    private val bottomNavController: NavHostController,
) {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val training = selectedTraining.value
        if (training != null) {
            // The trailing Unit discards popBackStack's Boolean so the callback is () -> Unit.
            // Because selectedTraining.value is read during composition, a later selection redraws
            // this screen.
            PelatihanDetailScreen(
                training,
                { bottomNavController.popBackStack(); Unit },
            )
        }
    }
}
