/*
 * Carries one transaction: an Int id, user_name, a Long amount, status, and created_at as text.
 */
package com.example.ritecsmobile.data.remote.dto

data class TransactionDto(
    val id: Int,
    val user_name: String,
    val amount: Long,
    val status: String,
    val created_at: String
)
