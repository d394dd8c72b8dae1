/*
 * Taps through the home, books, HAKI, training and info screens from MainActivity and checks that
 * they show what StubApi serves. Where a test needs other data, it edits StubApi's db in place,
 * before launch or between screens.
 */
package com.example.ritecsmobile

import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubApi

/** Home, books, HAKI, training and the info screens, tapped through from MainActivity. */
class HomeBooksTest : AppTest() {
    /**
     * Opens a screen by its text, waits for each expected text, then presses Kembali back times;
     * back = 0 stays so the next call starts from the new screen, and back = 2 leaves a detail and
     * its list.
     */
    private fun go(tap: String, vararg see: String, back: Int = 1) {
        click(tap)
        see.forEach { waitFor(it, true) }
        repeat(back) { compose.onNodeWithContentDescription("Kembali").performClick() }
    }

    @Test
    fun homeShowsApiDataBannersAndShortcuts() {
        // Removed before launch, so the first fetch already lacks this book; StubApi's counts take
        // total_books from the size of this array.
        api.db.getAsJsonArray("books").remove(0)
        launch()
        listOf("Pusat riset dan publikasi unggul.", "Menerbitkan karya berkualitas.").forEach { waitFor(it, true) }
        waitFor("2")
        compose.onNodeWithContentDescription("Promo 1").performClick()
        // The banner must hand its link to another app as an ACTION_VIEW intent.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.run {
            assertEquals(Intent.ACTION_VIEW, action)
            assertEquals("https://example.com/membership", dataString)
        }
        go("HAKI", "Paket Hak Cipta", "Hak Cipta", back = 0)
        go("Paket Merek", "Merek", "Nama dan logo.", back = 2)
        go("Pelatihan", "Jadwal: 2025-07-12", "Layanan", "Proofreading", back = 0)
        go("Mendeley", "Harga: Rp 150.000", back = 2)
        go("Petunjuk Penulis", "1. Siapkan naskah")
        go("Daftar Member", "Diskon Buku")
        compose.onAllNodes(hasText("Dasar Pemrograman Kotlin")).assertCountEquals(0)
        go("Metode Penelitian", "Penulis: Hadi Susanto")
        go("Semua Buku", "Lihat Semua", back = 0)
    }

    @Test
    fun booksTabGroupsSeeAllAndDetail() {
        launch()
        waitFor("Buku")
        // Buku also appears as text that cannot be clicked, so only the clickable node is taken.
        compose.onNode(hasText("Buku") and hasClickAction()).performClick()
        waitFor("Pendidikan")
        go("Metode Penelitian", "Kategori: Pendidikan", "Tahun Terbit: 2021", "ISBN: 978623013", "Panduan penelitian.")
        go("Lihat Semua", "Kategori: Teknologi", "Dasar Pemrograman Kotlin", back = 0)
        // The see-all list must leave out Metode Penelitian, a Pendidikan book, so it lists a
        // single category.
        compose.onAllNodes(hasText("Metode Penelitian")).assertCountEquals(0)
        go("Jaringan Komputer", "Penulis: Rina Putri")
        waitFor("Dasar Pemrograman Kotlin")
    }

    @Test
    fun aboutContactAndHelpFromProfile() {
        launch(email = "budi@ritecs.test", password = "budi123")
        click("Profil")
        go("Tentang Kami", "Pusat riset dan publikasi unggul.", "Menerbitkan karya berkualitas.")
        // Without mission, StubApi's about sends null for it, and reopening the screen must fetch
        // again and show the fallback text.
        api.db.remove("mission")
        go("Tentang Kami", "Pusat riset", "Misi belum diatur.")
        go("Kontak", "info@example.com")
        go("Pusat Bantuan", "Bagaimana cara menjadi member?")
        waitFor("Keluar")
    }
}
