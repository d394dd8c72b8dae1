/*
 * Steps through three fixed intro pages, each made of an image, a title and a description, using
 * one remembered index. Lanjut advances the index and disappears on the last page, so the index
 * never runs past the end of pages. Masuk and Lewati are available on every page and hand control
 * back to the caller through onLoginClick and onHomeClick.
 */
package com.example.ritecsmobile.ui.screens.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.ritecsmobile.R

private val pages = listOf(
    OnboardingPage("Selamat Datang di RITECS", "Buku, jurnal dan layanan penerbitan dalam satu aplikasi.", R.drawable.onboarding_1),
    OnboardingPage("Layanan HAKI & Pelatihan", "Lindungi karya Anda dan ikuti pelatihan.", R.drawable.onboarding_2),
    OnboardingPage("Jadi Member", "Nikmati keuntungan sebagai member RITECS.", R.drawable.onboarding_3)
)

@Composable
fun OnboardingScreen(onLoginClick: () -> Unit, onHomeClick: () -> Unit) {
    // The index lives in remember, not rememberSaveable, so it goes back to the first page if the
    // activity is recreated.
    var index by remember { mutableIntStateOf(0) }
    // Direct indexing holds because the index starts at 0 and only the Lanjut button increments
    // it, and that button is hidden once the index reaches lastIndex.
    val page = pages[index]
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description marks the image as decorative for accessibility services.
        Image(painterResource(page.imageRes), null, Modifier.size(200.dp))
        Text(page.title, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
        Text(page.description, textAlign = TextAlign.Center)
        // With three pages, Lanjut shows for index 0 and 1; on index 2 only the login and skip
        // actions remain.
        if (index < pages.lastIndex) {
            Button({ index++ }, Modifier.fillMaxWidth()) { Text("Lanjut") }
        }
        OutlinedButton(onLoginClick, Modifier.fillMaxWidth()) { Text("Masuk") }
        TextButton(onHomeClick) { Text("Lewati") }
    }
}
