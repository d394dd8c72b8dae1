/*
 * One journal entry: its id and title, optional cover and URL paths, and optional keywords.
 */
package com.example.ritecsmobile.data.remote.dto

data class JournalDto(
    val journal_id: Int,
    val title: String,
    val cover_path: String?,
    val url_path: String?,
    val keywords: List<KeywordDto>?
)
