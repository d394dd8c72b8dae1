/*
 * A keyword attached to a JournalDto, given by its keyword_id and name.
 */
package com.example.ritecsmobile.data.remote.dto

data class KeywordDto(
    val keyword_id: Int,
    val name: String
)
