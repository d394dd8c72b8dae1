package com.example.ritecsmobile.data.remote.dto

/**
 * The one-time code sent by mail for email.
 */
data class VerifyOtpRequest(
    val email: String,
    val otp: String
)
