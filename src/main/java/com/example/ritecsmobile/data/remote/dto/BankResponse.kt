/*
 * Pairs a status string with a list of BankDto bank account records.
 */
package com.example.ritecsmobile.data.remote.dto

data class BankResponse(
    val status: String,
    val data: List<BankDto>
)
