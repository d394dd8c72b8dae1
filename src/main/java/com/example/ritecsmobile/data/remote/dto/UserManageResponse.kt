/*
 * Pairs a status string with a non-null list of UserAdminDto records.
 */
package com.example.ritecsmobile.data.remote.dto

data class UserManageResponse(
    val status: String,
    val data: List<UserAdminDto>
)
