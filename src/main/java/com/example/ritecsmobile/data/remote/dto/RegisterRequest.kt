package com.example.ritecsmobile.data.remote.dto

/**
 * A new account; it stays unverified until its code is sent back.
 */
data class RegisterRequest(
    val first_name: String,
    val email: String,
    val password: String
)
