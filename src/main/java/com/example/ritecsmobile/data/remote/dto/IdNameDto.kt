/*
 * A shared id-and-name pair. Gson fills id from the id, writer_id, category_id or keyword_id key.
 */
package com.example.ritecsmobile.data.remote.dto

import com.google.gson.annotations.SerializedName

data class IdNameDto(
    @SerializedName(value = "id", alternate = ["writer_id", "category_id", "keyword_id"]) 
    val id: Int,
    val name: String
)
