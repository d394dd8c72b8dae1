package com.example.ritecsmobile.data.remote.dto

/**
 * The trainings and the services offered beside them.
 */
data class TrainingDataDto(
    val trainings: List<TrainingDto>,
    val services: List<TrainingHakiServiceDto>
)
