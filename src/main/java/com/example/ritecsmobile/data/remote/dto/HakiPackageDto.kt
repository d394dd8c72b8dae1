package com.example.ritecsmobile.data.remote.dto

/**
 * One HAKI package with the HAKI types it covers.
 */
data class HakiPackageDto(
    val id: Int,
    val title: String,
    val price: String?,
    val description: String?,
    val haki_types: List<HakiTypeDto>
)
