/*
 * Lays out the account part of the profile screen in a padded column: a read-only email field and
 * a new-password field, both backed by state holders the caller owns. Edits to the password go
 * straight into the shared password state, which saveProfile later sends unchanged.
 */
package com.example.ritecsmobile.ui.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun ProfileSettingsColumn(
    email: MutableState<String>,
    password: MutableState<String>
) {
    Column(
        Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The account email is shown but cannot be edited here
        CustomOutlinedTextField(
            value = email.value,
            onValueChange = { },
            label = "Email Akun",
            enabled = false
        )
        Spacer(Modifier.height(12.dp))
        // PasswordVisualTransformation masks only what is displayed; password.value keeps the
        // plain text that saveProfile uploads.
        CustomOutlinedTextField(
            value = password.value,
            onValueChange = { password.value = it },
            label = "Kata Sandi Baru (Opsional)",
            visualTransformation = PasswordVisualTransformation()
        )
        // saveProfile sends password.value even when it is empty, and this hint asks the user to
        // leave the field empty to keep the password unchanged.
        Text(
            "Biarkan kosong jika tidak ingin mengubah sandi.",
            fontSize = 11.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.padding(start = 4.dp, top = 4.dp)
        )
    }
}
