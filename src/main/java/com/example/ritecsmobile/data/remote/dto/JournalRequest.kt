package com.example.ritecsmobile.data.remote.dto

/**
 * A new journal with the ids of its keywords.
 */
data class JournalRequest(
    val title: String,
    val url_path: String,
    val keyword_ids: List<Int>
)
