package com.example.ritecsmobile.data.remote.dto

/**
 * Wraps the signed-in user's transactions.
 */
data class TransactionResponse(
    val status: String,
    val data: List<TransactionDto>
)
