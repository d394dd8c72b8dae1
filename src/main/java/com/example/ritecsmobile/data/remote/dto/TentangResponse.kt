package com.example.ritecsmobile.data.remote.dto

/**
 * Holds the status as a raw string, with the about text under data.
 */
data class TentangResponse(
    val status: String,
    val data: TentangDataDto?
)
