/*
 * Sign-in screen built on AuthForm, the shared form that RegisterScreen and VerifyOtpScreen also
 * use. Each screen keeps its field values in MutableState pairs that AuthForm renders. It also
 * passes a submit lambda that calls the API, saves the token through AuthPreferences when one
 * arrives, calls the navigation callback, and returns either an error message or null.
 */
package com.example.ritecsmobile.ui.screens.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.example.ritecsmobile.data.local.AuthPreferences
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.data.remote.dto.LoginRequest
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun LoginScreen(
    onLoginSuccess: (String) -> Unit,
    onNavigateToRegister: () -> Unit,
    onLoginUnverified: (String) -> Unit
) {
    // Held by the caller rather than AuthForm, so submit reads the same values the user typed.
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    AuthForm(
        "Masuk Akun", listOf("Email" to email, "Kata Sandi" to password), "Masuk",
        "Belum punya akun? Daftar", onNavigateToRegister
    ) { prefs ->
        val res = RetrofitClient.authApi.login(LoginRequest(email.value.trim(), password.value))
        // A non-2xx reply has no body here, so a non-null body marks the success branch.
        val body = res.body()
        if (body != null) {
            // The token is saved before onLoginSuccess, so the new route already sees the token
            // and role.
            prefs.saveAuthToken(body.token, body.role)
            onLoginSuccess(body.role)
            return@AuthForm null
        }
        val err = RetrofitClient.errorBody(res)
        // An error body with status unverified opens OTP for the trimmed email. Any other status
        // shows its message, and an unreadable body shows Gagal masuk.
        if (err?.status != "unverified") return@AuthForm err?.message ?: "Gagal masuk"
        onLoginUnverified(email.value.trim())
        null
    }
}

/**
 * The form of the sign-in screens. A blank field shows a message and sends nothing; otherwise
 * submit runs and returns the message to show, or null when it has moved on.
 */
@Composable
internal fun AuthForm(
    title: String,
    fields: List<Pair<String, MutableState<String>>>,
    button: String,
    link: String,
    onLink: () -> Unit,
    submit: suspend (AuthPreferences) -> String?
) {
    val context = LocalContext.current
    // Remembered, so recompositions reuse one instance, which is handed to submit.
    val authPreferences = remember { AuthPreferences(context) }
    val scope = rememberCoroutineScope()
    var message by remember { mutableStateOf("") }
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(title, style = MaterialTheme.typography.headlineMedium)
        // Masking is chosen by label: only a field labelled Kata Sandi is hidden.
        fields.forEach { (label, state) ->
            OutlinedTextField(
                state.value, { state.value = it }, Modifier.fillMaxWidth(), label = { Text(label) },
                singleLine = true,
                visualTransformation = if (label == "Kata Sandi") PasswordVisualTransformation() else VisualTransformation.None
            )
        }
        if (message.isNotEmpty()) Text(message, color = MaterialTheme.colorScheme.error)
        Button({
            // isBlank counts spaces-only input as empty, so such a field also stops the request.
            if (fields.any { it.second.value.isBlank() }) message = "Semua kolom wajib diisi"
            else scope.launch {
                // A null result clears the message line. A thrown exception, such as a network
                // failure, becomes the Gagal terhubung text with its message.
                message = try {
                    // Saving the token recomposes the profile tab away from this form; finish anyway
                    withContext(NonCancellable) { submit(authPreferences) } ?: ""
                } catch (e: Exception) {
                    "Gagal terhubung: ${e.message}"
                }
            }
        }, Modifier.fillMaxWidth()) { Text(button) }
        TextButton(onLink) { Text(link) }
    }
}
