/*
 * Holds one bank account record: a numeric id, the bank name, the account holder's name and the
 * account number.
 */
package com.example.ritecsmobile.data.remote.dto

data class BankDto(
    val bank_id: Int,
    val bank_name: String,
    val account_name: String,
    val account_number: String
)
