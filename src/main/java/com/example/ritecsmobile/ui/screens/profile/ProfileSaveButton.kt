/*
 * Draws the inside of the profile save button from the shared isSaving flag: a 24 dp white spinner
 * while a save runs, otherwise a white save icon, an 8 dp gap and the bold label. saveProfile
 * clears the same flag when it finishes, which brings the label back.
 */
package com.example.ritecsmobile.ui.screens.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun ProfileSaveButton(isSaving: MutableState<Boolean>) {
    // Reading isSaving.value here makes this composable recompose whenever the flag flips.
    if (isSaving.value) CircularProgressIndicator(
        modifier = Modifier.size(24.dp),
        color = Color.White
    )
    else {
        Icon(
            Icons.Default.Save,
            null,
            tint = Color.White
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = "Simpan Perubahan",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
