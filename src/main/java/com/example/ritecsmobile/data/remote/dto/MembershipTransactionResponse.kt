package com.example.ritecsmobile.data.remote.dto

/**
 * Wraps every membership transaction.
 */
data class MembershipTransactionResponse(
    val status: String,
    val data: List<MembershipTransactionDto>
)
