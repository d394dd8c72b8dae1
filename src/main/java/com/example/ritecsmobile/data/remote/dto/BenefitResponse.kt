/*
 * Pairs a status string with one non-null BenefitDataDto rather than a list.
 */
package com.example.ritecsmobile.data.remote.dto

data class BenefitResponse(
    val status: String,
    val data: BenefitDataDto
)
