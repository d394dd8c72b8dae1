/*
 * Builds the single Retrofit AuthApi on first use and decodes error bodies into BaseResponse.
 */
package com.example.ritecsmobile.data.remote

import com.example.ritecsmobile.data.remote.dto.BaseResponse
import com.google.gson.Gson
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    // The one setting for the API's address; by default the API runs on this machine.
    val BASE_URL: String = System.getProperty("ritecs.api.url", "http://127.0.0.1:8000/api/")

    /**
     * Built on first access and then shared. Retrofit rejects a base URL that does not end in a
     * slash.
     */
    val authApi: AuthApi by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AuthApi::class.java)
    }

    /**
     * The BaseResponse that the API sends with a failed call, or null when the body isn't one.
     */
    fun errorBody(response: Response<*>): BaseResponse? = try {
        // string() consumes the body, so call this at most once per response; a missing body
        // yields null.
        Gson().fromJson(response.errorBody()?.string(), BaseResponse::class.java)
    } catch (e: Exception) {
        null
    }
}
