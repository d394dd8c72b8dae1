package com.example.ritecsmobile.data.remote.dto

/**
 * Holds the status as a raw string, with the dashboard under data.
 */
data class AdminDashboardResponse(
    val status: String,
    val data: AdminDashboardData
)
