package com.example.ritecsmobile.data.remote.dto

/**
 * The signed-in user's profile; every field but the ids may be empty.
 */
data class ProfileDto(
    val user_id: Int,
    val first_name: String,
    val last_name: String?,
    val email: String,
    val nik: String?,
    val birthday: String?,
    val phone: String?,
    val address: String?,
    val city: String?,
    val province: String?,
    val institution: String?,
    val membership: MembershipDto?
)
