package com.example.ritecsmobile.data.remote.dto

/**
 * The membership of a user; status is pending, active or rejected.
 */
data class MembershipDto(
    val status: String,
    val amount: Long,
    val bank_name: String?,
    val created_at: String
)
