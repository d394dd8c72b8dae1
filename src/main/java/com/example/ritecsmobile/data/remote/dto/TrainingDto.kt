package com.example.ritecsmobile.data.remote.dto

/**
 * One training; schedule and price may be missing.
 */
data class TrainingDto(
    val id: Int,
    val title: String,
    val description: String?,
    val schedule: String?,
    val price: String?
)
