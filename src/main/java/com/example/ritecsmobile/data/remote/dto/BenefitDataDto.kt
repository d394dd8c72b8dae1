/*
 * Groups a nullable price and its description with non-null lists of benefit items and FAQs.
 */
package com.example.ritecsmobile.data.remote.dto

data class BenefitDataDto(
    val price: String?,
    val price_description: String?,
    val benefits: List<BenefitItemDto>,
    val faqs: List<FaqDto>
)
