/*
 * Carries a bank name, account holder name and account number, with no id, unlike BankDto.
 */
package com.example.ritecsmobile.data.remote.dto

data class BankRequest(
    val bank_name: String,
    val account_name: String,
    val account_number: String
)
