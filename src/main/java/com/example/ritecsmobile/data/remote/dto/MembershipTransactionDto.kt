package com.example.ritecsmobile.data.remote.dto

/**
 * A membership payment as the admin sees it; status is pending, approved or rejected.
 */
data class MembershipTransactionDto(
    val id: Int,
    val user_name: String,
    val email: String,
    val bank_name: String,
    val amount: Long,
    val status: String,
    val created_at: String
)
