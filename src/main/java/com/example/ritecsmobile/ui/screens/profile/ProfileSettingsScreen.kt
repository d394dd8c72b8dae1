/*
 * Edits the signed-in user's profile. The form fields are prefilled from one profile fetch, edited
 * in place, and handed to saveProfile together with an optional KTP image Uri. Each field is its
 * own MutableState so it can be passed by reference to saveProfile and to the shared text field.
 * Email and password are drawn by ProfileSettingsColumn, and the rest come from a label/state
 * list. uriToFile copies picked content into the cache as a file.
 */
package com.example.ritecsmobile.ui.screens.profile

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.example.ritecsmobile.data.local.AuthPreferences
import com.example.ritecsmobile.data.remote.RetrofitClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.io.File

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileSettingsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val authPreferences = remember { AuthPreferences(context) }
    val scope = rememberCoroutineScope()
    // The token starts as an empty string; it is passed to saveProfile as a State, so its current
    // value is available when saving rather than this initial one.
    val token = authPreferences.authToken.collectAsState(initial = "")
    val firstName = remember { mutableStateOf("") }
    val lastName = remember { mutableStateOf("") }
    val nik = remember { mutableStateOf("") }
    val birthday = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    val address = remember { mutableStateOf("") }
    val city = remember { mutableStateOf("") }
    val province = remember { mutableStateOf("") }
    val institution = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    // fields is rebuilt on every recomposition but wraps the same remembered states, so edits
    // survive; its order is the order on screen.
    val fields = listOf(
        "Nama Depan" to firstName, "Nama Belakang" to lastName, "NIK" to nik, "Tanggal Lahir" to birthday,
        "No. Telepon" to phone, "Alamat" to address, "Kota" to city, "Provinsi" to province,
        "Institusi" to institution
    )
    // Holds the last picked image; cancelling the picker returns null and leaves the earlier
    // choice in place.
    val ktpUri = remember { mutableStateOf<Uri?>(null) }
    val isSaving = remember { mutableStateOf(false) }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) ktpUri.value = uri
    }

    // The prefill runs once and overwrites every field when the profile arrives, so anything typed
    // before then is replaced.
    LaunchedEffect(Unit) {
        try {
            // The token is read from the store with first() instead of from the collected token,
            // whose first value is the empty initial.
            val p = RetrofitClient.authApi.getProfile("Bearer ${authPreferences.authToken.first()}").data
            firstName.value = p.first_name
            // Null optional fields become empty strings so every text field holds a String;
            // first_name and email are used as received.
            lastName.value = p.last_name ?: ""
            nik.value = p.nik ?: ""
            birthday.value = p.birthday ?: ""
            phone.value = p.phone ?: ""
            address.value = p.address ?: ""
            city.value = p.city ?: ""
            province.value = p.province ?: ""
            institution.value = p.institution ?: ""
            email.value = p.email
        } catch (e: Exception) {
            // A failed load only shows a toast; the form stays empty and the save button still
            // works.
            Toast.makeText(context, "Gagal memuat data: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    Scaffold(topBar = {
        TopAppBar(
            title = { Text("Pengaturan Profil") },
            navigationIcon = { IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Kembali") } }
        )
    }) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // The email and password states are handed over whole so that composable can edit
            // them; they are not part of fields.
            ProfileSettingsColumn(email, password)
            Column(Modifier.padding(horizontal = 16.dp)) {
                fields.forEach { (label, state) ->
                    CustomOutlinedTextField(state.value, { state.value = it }, label)
                }
                OutlinedButton({ picker.launch("image/*") }, Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Text("Pilih Foto KTP")
                }
                if (ktpUri.value != null) Text("Foto KTP dipilih")
                // isSaving turns true before the coroutine starts, so the button is disabled from
                // the next frame; this screen only ever sets it to true, and the state is passed
                // on to saveProfile and ProfileSaveButton.
                Button(
                    onClick = {
                        isSaving.value = true
                        scope.launch {
                            // Runs in the composition's coroutine scope, so leaving the screen
                            // cancels a save that hasn't finished.
                            saveProfile(
                                context, onBack, ktpUri, token, firstName, lastName, nik, birthday, phone,
                                address, city, province, institution, password, isSaving
                            )
                        }
                    },
                    enabled = !isSaving.value,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
                ) { ProfileSaveButton(isSaving) }
            }
        }
    }
}

/**
 * A thin wrapper that fixes full width and a text label; by default it is enabled with no
 * transformation, and callers can pass a transformation to mask input.
 */
@Composable
internal fun CustomOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    enabled: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    OutlinedTextField(
        value, onValueChange, Modifier.fillMaxWidth(), enabled = enabled, label = { Text(label) },
        visualTransformation = visualTransformation
    )
}

// Copies the picked content into the cache so it can be sent as a file; null when unreadable.
internal fun uriToFile(context: Context, uri: Uri): File? = try {
    // openInputStream may return null, and then the ?. chain yields null without creating a file.
    // use closes both streams even if copying throws. The name carries the current millisecond, so
    // repeated picks get separate files, and the .jpg suffix is added whatever the content type.
    context.contentResolver.openInputStream(uri)?.use { input ->
        File(context.cacheDir, "ktp_${System.currentTimeMillis()}.jpg").also { f ->
            f.outputStream().use { input.copyTo(it) }
        }
    }
} catch (e: Exception) {
    // Any exception while opening or copying, such as a SecurityException or an IOException, turns
    // into null, so callers only need a null check.
    null
}
