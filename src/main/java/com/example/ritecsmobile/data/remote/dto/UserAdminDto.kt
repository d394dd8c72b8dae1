/*
 * Holds one user record, where only last_name may be null and is_active is an Int.
 */
package com.example.ritecsmobile.data.remote.dto

data class UserAdminDto(
    val user_id: Int,
    val first_name: String,
    val last_name: String?,
    val email: String,
    val role: String,
    val is_active: Int,
    val created_at: String
)
