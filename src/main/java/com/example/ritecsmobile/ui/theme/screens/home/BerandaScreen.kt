/*
 * Home tab assembled from two independent loads, the home data and the book list. It shows
 * clickable promo banners from drawables, the vision and mission with HTML stripped, three counts,
 * shortcut buttons that pass route strings to onNavigationChange, and every book as a card that
 * calls onBookClick. Each part appears as soon as its own data arrives.
 */
package com.example.ritecsmobile.ui.theme.screens.home

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.ritecsmobile.R
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.data.remote.dto.BookDto
import com.example.ritecsmobile.ui.screens.home.InfoCard
import com.example.ritecsmobile.ui.screens.home.InfoScaffold
import com.example.ritecsmobile.ui.screens.home.rememberLoaded
import com.example.ritecsmobile.ui.screens.profile.stripHtml

@Composable
fun BerandaScreen(onNavigationChange: (String) -> Unit, onBookClick: (BookDto) -> Unit) {
    val context = LocalContext.current
    // Two rememberLoaded calls, each with its own result and error, so one failing does not hide
    // the other's content.
    val (home, homeError) = rememberLoaded { RetrofitClient.authApi.getHome().data }
    val (books, booksError) = rememberLoaded { RetrofitClient.authApi.getBooks().data }
    // Each banner pairs a drawable resource with the link opened when it is tapped.
    val banners = listOf(
        PromoBannerDrawable(R.drawable.promo_banner_1, "https://example.com/membership"),
        PromoBannerDrawable(R.drawable.promo_banner_2, "https://example.com/pelatihan")
    )
    // Label-to-route pairs; the route string is passed unchanged to onNavigationChange.
    val shortcuts = listOf(
        "HAKI" to "haki",
        "Pelatihan" to "pelatihan",
        "Petunjuk Penulis" to "petunjuk_penulis",
        "Daftar Member" to "member_registration",
        "Semua Buku" to "content_browser"
    )
    // Only one error is shown: the home error when it is non-empty, otherwise the books error.
    InfoScaffold("RITECS Mobile", null, homeError.ifEmpty { booksError }) {
        item {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // itemsIndexed supplies the position used in each banner's description, so the
                // first banner is "Promo 1".
                itemsIndexed(banners) { i, banner ->
                    Image(
                        painterResource(banner.imageResId),
                        contentDescription = "Promo ${i + 1}",
                        modifier = Modifier.size(320.dp, 120.dp).clickable {
                            // No app may handle the link (e.g. no browser installed).
                            runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(banner.linkUrl))) }
                        }
                    )
                }
            }
        }
        // Vision, mission and counts are skipped entirely while home is null.
        home?.let { data ->
            item { InfoCard("Visi", stripHtml(data.vision)) }
            item { InfoCard("Misi", stripHtml(data.mission)) }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Three equal-weight boxes split the row into thirds, each a card with the
                    // count above its label.
                    listOf(
                        data.stats.total_books to "Buku",
                        data.stats.total_journals to "Jurnal",
                        data.stats.total_members to "Member"
                    ).forEach { (count, label) -> Box(Modifier.weight(1f)) { InfoCard("$count", label) } }
                }
            }
        }
        items(shortcuts) { (label, route) ->
            OutlinedButton(onClick = { onNavigationChange(route) }, modifier = Modifier.fillMaxWidth()) { Text(label) }
        }
        item { Text("Buku Terbaru", fontWeight = FontWeight.Bold) }
        // Every loaded book is listed here, not just a few.
        items(books.orEmpty()) { InfoCard(it.title, it.writer, onClick = { onBookClick(it) }) }
    }
}
