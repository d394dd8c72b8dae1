/*
 * Journal form options, holding the selectable keywords as IdNameDto pairs.
 */
package com.example.ritecsmobile.data.remote.dto

data class JournalFormData(
    val keywords: List<IdNameDto>
)
