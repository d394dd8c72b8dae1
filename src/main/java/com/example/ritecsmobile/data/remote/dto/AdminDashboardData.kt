package com.example.ritecsmobile.data.remote.dto

/**
 * Totals for the admin dashboard; revenueGrowth is a percentage and may be missing.
 */
data class AdminDashboardData(
    val total_revenue: Long,
    val revenueGrowth: Double?,
    val total_users: Int,
    val total_members: Int,
    val total_books: Int,
    val total_journals: Int,
    val latest_transactions: List<TransactionDto>
)
