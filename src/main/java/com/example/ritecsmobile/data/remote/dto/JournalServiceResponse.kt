/*
 * Pairs a status string with the JournalServiceDataDto payload.
 */
package com.example.ritecsmobile.data.remote.dto

data class JournalServiceResponse(
    val status: String,
    val data: JournalServiceDataDto
)
