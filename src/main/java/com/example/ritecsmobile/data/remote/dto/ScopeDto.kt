package com.example.ritecsmobile.data.remote.dto

/**
 * One scope of the journal service.
 */
data class ScopeDto(
    val id: Int,
    val name: String
)
