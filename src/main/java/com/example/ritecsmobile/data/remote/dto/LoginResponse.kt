package com.example.ritecsmobile.data.remote.dto

/**
 * The token and role of a signed-in user.
 */
data class LoginResponse(
    val status: String,
    val message: String,
    val token: String,
    val role: String,
    val user: UserDto?
)
