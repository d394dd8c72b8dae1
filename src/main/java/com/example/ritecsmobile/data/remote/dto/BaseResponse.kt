/*
 * Holds only a status string and a message, with no data payload.
 */
package com.example.ritecsmobile.data.remote.dto

data class BaseResponse(val status: String, val message: String)
