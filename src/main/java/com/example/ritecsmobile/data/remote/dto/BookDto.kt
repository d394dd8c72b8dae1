package com.example.ritecsmobile.data.remote.dto

/**
 * One book; category names the group it is listed under.
 */
data class BookDto(
    val book_id: Int,
    val title: String,
    val writer: String,
    val category: String,
    val publish_year: String?,
    val isbn: String?,
    val synopsis: String?
)
