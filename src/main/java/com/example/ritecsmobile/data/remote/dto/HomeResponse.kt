/*
 * Pairs a status string with the HomeDataDto payload that holds the content.
 */
package com.example.ritecsmobile.data.remote.dto

data class HomeResponse(
    val status: String,
    val data: HomeDataDto
)
