/*
 * Registration form on AuthForm: it sends name, email and password, then moves to OTP entry for
 * the same email. It saves no token.
 */
package com.example.ritecsmobile.ui.screens.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.data.remote.dto.RegisterRequest

@Composable
fun RegisterScreen(onNavigateToOtp: (String) -> Unit, onNavigateToLogin: () -> Unit) {
    val name = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    AuthForm(
        "Daftar Akun", listOf("Nama" to name, "Email" to email, "Kata Sandi" to password), "Daftar",
        "Sudah punya akun? Masuk", onNavigateToLogin
    ) {
        // Name and email are trimmed; the password is sent as typed.
        val res = RetrofitClient.authApi.register(RegisterRequest(name.value.trim(), email.value.trim(), password.value))
        // Any non-2xx reply shows the server message, or Gagal mendaftar when none can be read.
        if (!res.isSuccessful) return@AuthForm RetrofitClient.errorBody(res)?.message ?: "Gagal mendaftar"
        onNavigateToOtp(email.value.trim())
        null
    }
}
