/*
 * Walks member registration, transaction history and membership status through MainActivity. It
 * also calls the AuthApi client against StubApi directly, to check what the server stored and to
 * change it mid-test as an admin would. Each test signs in at launch with a seeded user: budi has
 * no membership and sari has an approved one.
 */
package com.example.ritecsmobile

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.example.ritecsmobile.data.remote.RetrofitClient.authApi
import com.example.ritecsmobile.data.remote.dto.LoginRequest
import com.example.ritecsmobile.data.remote.dto.UpdateTransactionStatusRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Member registration, membership status and transaction history, tapped through from MainActivity. */
class MembershipTest : AppTest() {
    private fun back() = compose.onNodeWithContentDescription("Kembali").performClick()

    @Test
    fun registersMemberWithPickedBank() {
        launch(email = "budi@ritecs.test", password = "budi123")
        click("Daftar Member")
        // The same text also appears unclickable on this screen, so submit picks the button.
        val submit = { compose.onNode(hasText("Daftar Member") and hasClickAction()).performClick() }
        listOf("Rp 150.000", "Diskon Buku", "Berapa lama?", "Satu tahun.").forEach { waitFor(it) }
        submit()
        waitFor("Pilih bank terlebih dahulu")
        // With no bank chosen, no transaction may reach StubApi.
        assertEquals(0, runBlocking { authApi.getTransactions("Bearer ${token()}").data.size })
        click("Pilih Bank")
        click("Mandiri - 1370012345")
        // A single match left means the bank menu closed after the pick.
        compose.onAllNodes(hasText("Mandiri - 1370012345")).assertCountEquals(1)
        submit()
        // StubApi stores each new registration as pending, priced from the benefits price.
        listOf("Status Membership", "Menunggu Verifikasi", "Jumlah: Rp 150.000", "Bank: Mandiri").forEach { waitFor(it) }
    }

    @Test
    fun memberSeesTransactionsAndMembershipStates() {
        launch(email = "sari@ritecs.test", password = "sari123")
        click("Profil")
        click("Riwayat Transaksi")
        // History shows the raw status approved, while the status screen shows it mapped to
        // active, as Aktif.
        listOf("Rp 150.000", "approved", "2025-03-02").forEach { waitFor(it, true) }
        back()
        click("Status Membership")
        waitFor("Aktif")
        runBlocking {
            val t = authApi.login(LoginRequest("admin@ritecs.test", "admin123")).body()!!.token
            // Rejecting transaction 1, which is Sari's, also turns her role back to User; the
            // status screen must fetch again to show Ditolak.
            authApi.updateMembershipTransaction("Bearer $t", 1, UpdateTransactionStatusRequest("rejected"))
        }
        back()
        click("Status Membership")
        waitFor("Ditolak")
    }

    @Test
    fun userWithoutMembershipSeesEmptyStates() {
        launch(email = "budi@ritecs.test", password = "budi123")
        click("Profil")
        click("Riwayat Transaksi")
        // StubApi returns an empty list and a null membership for a user without transactions,
        // giving both empty states.
        waitFor("Belum ada transaksi")
        back()
        click("Status Membership")
        waitFor("Belum menjadi member")
    }
}
