/*
 * Robolectric tests that sign in as admin, drive the admin screens through the UI, and check the
 * results on screen, in toasts and through direct API calls. Each test starts from the state that
 * AppTest resets.
 */
package com.example.ritecsmobile

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.example.ritecsmobile.data.remote.RetrofitClient.authApi
import com.example.ritecsmobile.data.remote.dto.LoginRequest
import com.example.ritecsmobile.data.remote.dto.MembershipRegisterRequest
import com.example.ritecsmobile.data.remote.dto.RegisterRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast

/** The admin jobs, reached by signing in as the seeded Admin. */
class AdminTest : AppTest() {
    /**
     * Starts without onboarding. "Masuk" is tapped twice, once to reach the form and once after
     * typing to submit it; then the drawer is opened and the named entry picked.
     */
    private fun admin(item: String) = launch(false).also {
        click("Masuk")
        type("Email", "admin@ritecs.test")
        type("Kata Sandi", "admin123")
        click("Masuk")
        waitFor("Admin Dashboard")
        compose.onNodeWithContentDescription("Menu").performClick()
        click(item)
    }

    /**
     * Waits up to 9 s for the latest toast to equal t exactly.
     */
    private fun toast(t: String) = compose.waitUntil(9000) { getTextOfLatestToast() == t }

    @Test
    fun dashboardUsersAndLogout() {
        // Registers an extra user through the API before the list is opened, so that user must
        // appear in it.
        runBlocking { authApi.register(RegisterRequest("Eko", "eko@x.id", "eko123")) }
        val s = admin("Kelola Pengguna")
        listOf("eko@x.id", "Member", "Aktif").forEach(::waitFor)
        // Exactly one card in the list reads Nonaktif.
        assertEquals(1, compose.onAllNodes(hasText("Nonaktif")).fetchSemanticsNodes().size)
        compose.onNodeWithContentDescription("Kembali").performClick()
        listOf("Total Pendapatan", "Rp 150.000", "Pengguna", "4", "Member", "Buku", "Jurnal", "Transaksi Terbaru", "Sari Dewi")
            .forEach(::waitFor)
        waitFor("% dari bulan lalu", true)
        compose.onNodeWithContentDescription("Menu").performClick()
        click("Keluar")
        waitFor("Masuk Akun")
        // Logging out empties the stored token.
        assertEquals("", token())
        // Back from the sign-in screen finishes the activity, so no admin screen is left to return
        // to.
        s.onActivity {
            it.onBackPressedDispatcher.onBackPressed()
            assertTrue(it.isFinishing)
        }
    }

    @Test
    fun approvesAndRejectsMemberships() {
        // Two seeded users each sign in through the API and request a membership, giving two
        // pending transactions to review.
        runBlocking {
            for (n in listOf("budi", "sari")) authApi.registerMembership(
                "Bearer " + authApi.login(LoginRequest("$n@ritecs.test", n + "123")).body()!!.token,
                MembershipRegisterRequest(2)
            )
        }
        admin("Transaksi Membership")
        click("Budi Santoso")
        click("Setujui")
        toast("Disetujui!")
        click("Sari Dewi")
        click("Tolak Transaksi")
        toast("Ditolak!")
        // Approval promotes the user's role to Member; rejection leaves it as User.
        assertEquals("Member", api.user("budi@ritecs.test")!!["role"].asString)
        assertEquals("User", api.user("sari@ritecs.test")!!["role"].asString)
        click("Riwayat")
        waitFor("Status: rejected")
        compose.onNodeWithContentDescription("Kembali").performClick()
        // The dashboard total then shows this amount.
        waitFor("Rp 300.000")
    }

    @Test
    fun addsBankKeepingLeadingZeros() {
        admin("Kelola Bank")
        click("Tambah Bank")
        // An empty submit still reaches the API, and its validation message comes back as the
        // toast through AdminForm's error-body path.
        toast("Semua kolom wajib diisi")
        type("Nama Bank", "BRI")
        type("Nama Pemilik Rekening", "Ani")
        type("Nomor Rekening", "0012345")
        click("Tambah Bank")
        toast("Bank berhasil ditambahkan")
        waitFor("BRI")
        // Index 2 is the new bank, third in the list; its account number must come back as the
        // same string, with the leading zeros kept.
        assertEquals("0012345", runBlocking { authApi.getBanks() }.data[2].account_number)
    }

    @Test
    fun addedBookShowsInBukuTab() {
        admin("Kelola Buku").run {
            listOf("Judul", "Penulis", "Kategori", "Tahun Terbit", "ISBN", "Sinopsis").forEach { type(it, "X$it") }
            click("Tambah Buku")
            toast("Buku berhasil ditambahkan")
            // The admin session is closed and the app relaunched without signing in, to check that
            // the book shows on the Buku tab.
            close()
        }
        launch()
        click("Buku")
        waitFor("XJudul")
    }

    @Test
    fun addsJournalWithKeywords() {
        admin("Kelola Jurnal")
        type("Judul Jurnal", "JB")
        type("URL Jurnal", "u")
        click("Jaringan")
        click("Pendidikan")
        click("Tambah Jurnal")
        // The chips are tapped Jaringan then Pendidikan, yet the card lists them in the order the
        // API returns.
        waitFor("Pendidikan, Jaringan")
    }
}
