/*
 * Pairs a status string with the list of JournalDto entries.
 */
package com.example.ritecsmobile.data.remote.dto

data class JournalResponse(
    val status: String,
    val data: List<JournalDto>
)
