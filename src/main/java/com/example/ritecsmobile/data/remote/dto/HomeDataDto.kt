/*
 * Home page content: the vision and mission texts plus a nested StatsDto block.
 */
package com.example.ritecsmobile.data.remote.dto

data class HomeDataDto(
    val vision: String,
    val mission: String,
    val stats: StatsDto
)
