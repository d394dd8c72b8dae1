/*
 * Pairs a status string with the JournalFormData payload that holds the keyword options.
 */
package com.example.ritecsmobile.data.remote.dto

data class JournalFormDataResponse(
    val status: String,
    val data: JournalFormData
)
