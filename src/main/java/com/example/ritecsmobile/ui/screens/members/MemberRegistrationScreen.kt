/*
 * Shows the membership price, its benefits and the FAQ fetched from the server, lets the user pick
 * a bank, and submits a membership registration. One effect loads the benefits and then the banks
 * on first composition, and the screen draws whatever has arrived. The bank dropdown shares
 * selectedBank, expandedBankMenu and banks with BankDropdownBoxContent. The register button reads
 * selectedBank and then, in a coroutine, reads the stored token once and posts the request. It
 * then either toasts the server message and moves on to payment, or writes the failure into
 * errorText, which is shown above the button.
 */
package com.example.ritecsmobile.ui.screens.members

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.ritecsmobile.data.local.AuthPreferences
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.data.remote.dto.BankDto
import com.example.ritecsmobile.data.remote.dto.BenefitDataDto
import com.example.ritecsmobile.data.remote.dto.MembershipRegisterRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// Money as "Rp 150.000".
internal fun rupiah(amount: Long) = "Rp " + "%,d".format(amount).replace(',', '.')

/**
 * The opt-in is needed because ExposedDropdownMenuBox and TopAppBar are experimental Material 3
 * APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemberRegistrationScreen(onBack: () -> Unit, onNavigateToPayment: () -> Unit) {
    val context = LocalContext.current
    // Wrapped in remember so the same AuthPreferences instance is reused across recompositions
    // instead of being rebuilt on each one.
    val authPreferences = remember { AuthPreferences(context) }
    val scope = rememberCoroutineScope()
    var benefit by remember { mutableStateOf<BenefitDataDto?>(null) }
    // banks, selectedBank and expandedBankMenu are kept as State objects rather than delegated
    // vars, so they can be handed whole to BankDropdownBoxContent, which reads and writes them.
    val banks = remember { mutableStateOf<List<BankDto>>(emptyList()) }
    val selectedBank = remember { mutableStateOf<BankDto?>(null) }
    val expandedBankMenu = remember { mutableStateOf(false) }
    var errorText by remember { mutableStateOf("") }

    // Keyed on Unit, so it runs once when the screen enters composition and not on recomposition;
    // leaving the screen cancels it.
    LaunchedEffect(Unit) {
        try {
            // The two calls run in sequence: if getBenefits throws, banks are never requested and
            // the menu stays empty, but if only getBanks throws, the benefits already set remain
            // on screen.
            benefit = RetrofitClient.authApi.getBenefits().data
            banks.value = RetrofitClient.authApi.getBanks().data
        } catch (e: Exception) {
            errorText = "Gagal memuat data: ${e.message}"
        }
    }

    Scaffold(topBar = {
        TopAppBar(
            title = { Text("Daftar Member") },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Kembali") }
            }
        )
    }) { padding ->
        Column(
            Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Until benefits load, or if loading failed, this whole block is skipped and only the
            // bank menu, the button and any error are shown.
            benefit?.let { b ->
                val price = b.price?.toLongOrNull()?.let { rupiah(it) } ?: b.price.orEmpty()
                // The price is formatted only when it parses as a whole number, and the grouping
                // depends on the device locale: "150000" becomes "Rp 150.000" where the grouping
                // separator is a comma or a dot, "150.000,00" fails toLongOrNull and is shown as
                // sent, and a null price shows as empty.
                Text(price, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
                Text(b.price_description.orEmpty())
                b.benefits.forEach {
                    Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(12.dp)) {
                            Text(it.title.orEmpty(), fontWeight = FontWeight.Bold)
                            Text(it.description.orEmpty())
                        }
                    }
                }
            }
            ExposedDropdownMenuBox(
                expanded = expandedBankMenu.value,
                onExpandedChange = { expandedBankMenu.value = it },
                content = BankDropdownBoxContent(selectedBank, expandedBankMenu, banks).content
            )
            // One slot serves load errors, the missing-bank message and registration failures
            // alike, and the last one written is the one shown.
            if (errorText.isNotEmpty()) Text(errorText, color = Color.Red)
            // With no bank chosen, the click only sets a message and makes no network call.
            Button(onClick = {
                val bank = selectedBank.value
                if (bank == null) errorText = "Pilih bank terlebih dahulu"
                else scope.launch {
                    try {
                        val token = authPreferences.authToken.first()
                        // The call returns a Retrofit Response instead of throwing on HTTP errors,
                        // so non-2xx statuses go through isSuccessful, while network and parsing
                        // failures land in the catch.
                        val res = RetrofitClient.authApi.registerMembership("Bearer $token", MembershipRegisterRequest(bank.bank_id))
                        if (res.isSuccessful) {
                            Toast.makeText(context, res.body()?.message, Toast.LENGTH_SHORT).show()
                            // On success, control passes to onNavigateToPayment right after the
                            // toast, and errorText is left as it was.
                            onNavigateToPayment()
                        } else {
                            // The server's own error message is preferred; if the error body can't
                            // be read or has no message, a fixed text is used.
                            errorText = RetrofitClient.errorBody(res)?.message ?: "Pendaftaran gagal"
                        }
                    } catch (e: Exception) {
                        // Any exception here, including one from reading the token, becomes a
                        // visible message instead of ending the coroutine unhandled.
                        errorText = "Pendaftaran gagal: ${e.message}"
                    }
                }
            }, Modifier.fillMaxWidth()) { Text("Daftar Member") }
            // The FAQ is drawn below the button and appears only after the benefits have loaded.
            benefit?.faqs?.forEach {
                Text(it.question, fontWeight = FontWeight.Bold)
                Text(it.answer)
            }
        }
    }
}
