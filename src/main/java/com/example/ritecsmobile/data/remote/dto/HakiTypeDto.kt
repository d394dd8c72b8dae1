/*
 * One haki type record: an integer id with an optional name and description.
 */
package com.example.ritecsmobile.data.remote.dto

data class HakiTypeDto(
    val id: Int,
    val name: String?,
    val description: String?
)
