package com.example.ritecsmobile.data.remote.dto

/**
 * Counts shown on the home screen.
 */
data class StatsDto(
    val total_books: Int,
    val total_journals: Int,
    val total_members: Int
)
