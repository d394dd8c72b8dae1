package com.example.ritecsmobile.data.remote.dto

/**
 * Credentials sent to log in.
 */
data class LoginRequest(
    val email: String,
    val password: String
)
