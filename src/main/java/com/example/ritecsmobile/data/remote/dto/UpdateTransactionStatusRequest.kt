/*
 * Wraps a single non-null status string and carries no other field.
 */
package com.example.ritecsmobile.data.remote.dto

data class UpdateTransactionStatusRequest(
    val status: String
)
