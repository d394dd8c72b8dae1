/*
 * Pairs a status string with a non-null TrainingDataDto payload.
 */
package com.example.ritecsmobile.data.remote.dto

data class TrainingResponse(
    val status: String,
    val data: TrainingDataDto
)
