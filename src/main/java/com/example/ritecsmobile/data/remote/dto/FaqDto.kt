package com.example.ritecsmobile.data.remote.dto

/**
 * One question of the membership FAQ with its answer.
 */
data class FaqDto(
    val id: Int,
    val question: String,
    val answer: String
)
