/*
 * OTP form on AuthForm: it sends the email and the typed code. On success it saves the returned
 * token and role, then calls onOtpCorrect.
 */
package com.example.ritecsmobile.ui.screens.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.data.remote.dto.VerifyOtpRequest

@Composable
fun VerifyOtpScreen(email: String, onOtpCorrect: () -> Unit, onBackClick: () -> Unit) {
    val otp = remember { mutableStateOf("") }
    AuthForm("Verifikasi OTP\n$email", listOf("Kode OTP" to otp), "Verifikasi", "Kembali", onBackClick) { prefs ->
        val res = RetrofitClient.authApi.verifyOtp(VerifyOtpRequest(email, otp.value.trim()))
        val body = res.body()
        if (body == null) return@AuthForm RetrofitClient.errorBody(res)?.message ?: "Verifikasi gagal"
        prefs.saveAuthToken(body.token, body.role)
        onOtpCorrect()
        null
    }
}
