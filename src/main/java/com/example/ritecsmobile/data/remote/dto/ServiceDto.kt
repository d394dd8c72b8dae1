package com.example.ritecsmobile.data.remote.dto

/**
 * One service of the journal service.
 */
data class ServiceDto(
    val id: Int,
    val title: String?,
    val description: String?
)
