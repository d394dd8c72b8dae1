package com.example.ritecsmobile.data.remote.dto

/**
 * Same fields as BookDto but without book_id, which the server assigns.
 */
data class BookRequest(
    val title: String,
    val writer: String,
    val category: String,
    val publish_year: String,
    val isbn: String,
    val synopsis: String
)
