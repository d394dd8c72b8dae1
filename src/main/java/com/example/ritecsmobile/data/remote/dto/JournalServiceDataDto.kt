/*
 * Journal service content: the aim and scope text, a ScopeDto list and a ServiceDto list.
 */
package com.example.ritecsmobile.data.remote.dto

data class JournalServiceDataDto(
    val aim_scope: String,
    val scopes: List<ScopeDto>,
    val services: List<ServiceDto>
)
