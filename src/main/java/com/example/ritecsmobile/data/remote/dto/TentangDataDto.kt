package com.example.ritecsmobile.data.remote.dto

/**
 * Vision and mission as HTML; mision is spelled as the JSON has it.
 */
data class TentangDataDto(
    val vision: String?,
    val mision: String?
)
