/*
 * Holds a user's id, first name and email, and membership defaults to null when the constructor is
 * not given one.
 */
package com.example.ritecsmobile.data.remote.dto

data class UserDto(
    val user_id: Int,
    val first_name: String,
    val email: String,
    val membership: MembershipDto? = null
)
