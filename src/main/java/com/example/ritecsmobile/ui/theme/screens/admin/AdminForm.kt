/*
 * Shared admin input form. Its text fields keep their values in one state list, followed by an
 * optional extra slot and a submit button. The button sends all values through the caller's send
 * lambda inside a coroutine, then reports the outcome as a toast.
 */
package com.example.ritecsmobile.ui.theme.screens.admin

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.data.remote.dto.BaseResponse
import com.example.ritecsmobile.ui.screens.home.bearer
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * One text field per label, then extra, then a button that sends the values with the token. The
 * API's message is toasted; on success the fields are cleared and onDone runs.
 */
@Composable
internal fun AdminForm(
    labels: List<String>,
    button: String,
    onDone: () -> Unit,
    extra: @Composable () -> Unit = {},
    send: suspend (String, List<String>) -> Response<BaseResponse>
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Holds one empty string per label, kept across recompositions. A label's index is its value's
    // index, so labels must keep the same count for the form's life.
    val values = remember { mutableStateListOf(*Array(labels.size) { "" }) }
    Column {
        labels.forEachIndexed { i, label ->
            OutlinedTextField(values[i], { values[i] = it }, Modifier.fillMaxWidth(), label = { Text(label) })
        }
        extra()
        Button(onClick = {
            scope.launch {
                val message = try {
                    // toList() hands send a fixed snapshot, so edits made to the fields while the
                    // request runs don't change what was sent.
                    val res = send(context.bearer(), values.toList())
                    if (res.isSuccessful) {
                        // Fields are cleared only on success; a failed send keeps the typed values
                        // for another try.
                        values.indices.forEach { values[it] = "" }
                        onDone()
                        res.body()?.message
                    } else RetrofitClient.errorBody(res)?.message
                } catch (e: Exception) {
                    e.message
                }
                // Any path without a message falls back to "Gagal", for example a successful body
                // with no message or an exception whose message is null.
                Toast.makeText(context, message ?: "Gagal", Toast.LENGTH_SHORT).show()
            }
        }, Modifier.fillMaxWidth()) { Text(button) }
    }
}
