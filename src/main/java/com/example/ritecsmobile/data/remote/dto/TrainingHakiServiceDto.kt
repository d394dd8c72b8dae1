/*
 * Holds an id, title and description, each of which may be null.
 */
package com.example.ritecsmobile.data.remote.dto

data class TrainingHakiServiceDto(
    val id: Int?,
    val title: String?,
    val description: String?
)
