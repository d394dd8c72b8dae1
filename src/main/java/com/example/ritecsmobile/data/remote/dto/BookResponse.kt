package com.example.ritecsmobile.data.remote.dto

/**
 * Holds the status as a raw string, with the books under data.
 */
data class BookResponse(
    val status: String,
    val data: List<BookDto>
)
