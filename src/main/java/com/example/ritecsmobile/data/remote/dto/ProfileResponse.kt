package com.example.ritecsmobile.data.remote.dto

/**
 * Holds the status as a raw string, with the profile under data.
 */
data class ProfileResponse(
    val status: String,
    val data: ProfileDto
)
