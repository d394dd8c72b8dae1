/*
 * Holds one benefit item: a numeric id plus a title and description that may be null.
 */
package com.example.ritecsmobile.data.remote.dto

data class BenefitItemDto(
    val id: Int,
    val title: String?,
    val description: String?
)
