package com.example.ritecsmobile.data.remote.dto

/**
 * Holds the status as a raw string, with the HAKI packages under data.
 */
data class HakiResponse(
    val status: String,
    val data: List<HakiPackageDto>
)
