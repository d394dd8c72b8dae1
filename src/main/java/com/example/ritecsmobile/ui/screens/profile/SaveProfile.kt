/*
 * Sends the edited profile as one multipart request and reports the result with a toast. Each text
 * field from the caller's state holders becomes a text/plain part. An optional KTP image Uri is
 * turned into a file by uriToFile and attached as the ktp_path part. On success the server's
 * message is shown and the caller navigates back; on any exception the error text is shown and the
 * screen stays put. isSaving, which ProfileSaveButton watches, is only cleared here, in finally,
 * whatever the outcome.
 */
package com.example.ritecsmobile.ui.screens.profile

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.example.ritecsmobile.data.remote.RetrofitClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun saveProfile(
    context: Context,
    onNavigateBack: () -> Unit,
    ktpUri: MutableState<Uri?>,
    token: State<String>,
    firstName: MutableState<String>,
    lastName: MutableState<String>,
    nik: MutableState<String>,
    birthday: MutableState<String>,
    phone: MutableState<String>,
    address: MutableState<String>,
    city: MutableState<String>,
    province: MutableState<String>,
    institution: MutableState<String>,
    password: MutableState<String>,
    isSaving: MutableState<Boolean>
) {
    try {
        // Stays null when no image was picked or uriToFile returns null, so the request then goes
        // out with no KTP part.
        var ktpPart: MultipartBody.Part? = null
        if (ktpUri.value != null) {
            val file = uriToFile(context, ktpUri.value!!)
            if (file != null) {
                val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                ktpPart = MultipartBody.Part.createFormData(
                    "ktp_path", file.name, requestFile
                )
            }
        }
        // The raw token gets a Bearer prefix. Empty fields, including an empty password, are still
        // sent as empty parts rather than left out.
        val response = RetrofitClient.authApi.updateProfileWithKtp(
            token = "Bearer ${token.value}",
            firstName = firstName.value.toRequestBody("text/plain".toMediaTypeOrNull()),
            lastName = lastName.value.toRequestBody("text/plain".toMediaTypeOrNull()),
            nik = nik.value.toRequestBody("text/plain".toMediaTypeOrNull()),
            birthday = birthday.value.toRequestBody("text/plain".toMediaTypeOrNull()),
            phone = phone.value.toRequestBody("text/plain".toMediaTypeOrNull()),
            address = address.value.toRequestBody("text/plain".toMediaTypeOrNull()),
            city = city.value.toRequestBody("text/plain".toMediaTypeOrNull()),
            province = province.value.toRequestBody("text/plain".toMediaTypeOrNull()),
            institution = institution.value.toRequestBody("text/plain".toMediaTypeOrNull()),
            password = password.value.toRequestBody("text/plain".toMediaTypeOrNull()),
            ktpFile = ktpPart,
        )
        Toast.makeText(
            context,
            response.message,
            Toast.LENGTH_SHORT
        ).show()
        onNavigateBack()
    } catch (e: Exception) {
        Toast.makeText(
            context,
            "Gagal: ${e.message}",
            Toast.LENGTH_SHORT
        ).show()
    } finally {
        isSaving.value = false
    }
}
