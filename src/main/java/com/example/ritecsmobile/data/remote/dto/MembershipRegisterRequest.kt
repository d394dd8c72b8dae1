package com.example.ritecsmobile.data.remote.dto

/**
 * The bank account the membership fee is paid to.
 */
data class MembershipRegisterRequest(
    val bank_id: Int
)
