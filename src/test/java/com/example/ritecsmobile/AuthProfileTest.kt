/*
 * Drives the app from MainActivity through onboarding, sign-in, registration with OTP, the profile
 * tab, dark mode and profile settings. Each test checks what the screens show and also what ends
 * up stored in prefs or in StubApi's in-memory users. Every test starts its own activity with
 * launch, taps and types by visible text, and waits for the text of the next screen before going
 * on. Several steps rely on type adding to what a field already holds, so a later type completes
 * an earlier value instead of replacing it.
 */
package com.example.ritecsmobile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.core.view.drawToBitmap
import com.example.ritecsmobile.ui.theme.DarkBackground
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The auth and profile jobs, from MainActivity. */
class AuthProfileTest : AppTest() {
    private val b = "budi@ritecs.test"

    @Test
    fun onboardingSkipIsRemembered() {
        // use closes the first scenario, so the second launch starts a fresh activity; seeing home
        // there proves the skip outlived the first activity.
        launch(false).use {
            click("Lanjut")
            waitFor("Layanan HAKI & Pelatihan")
            click("Lewati")
            waitFor("RITECS Mobile")
        }
        launch(false)
        waitFor("RITECS Mobile")
    }

    @Test
    fun loginOpensAdminDashboard() {
        launch(false)
        click("Masuk")
        // The second tap submits the still empty form.
        click("Masuk")
        waitFor("Semua kolom wajib diisi")
        signIn("admin@ritecs.test", "admin12")
        waitFor("Email atau kata sandi salah")
        // Adds 3 to the refused admin12, giving admin123, the password StubApi accepts for this
        // admin.
        type("Kata Sandi", "3")
        click("Masuk")
        waitFor("Admin Dashboard")
        // The test launched with onboarding not done, yet signing in must also mark onboarding as
        // completed, next to the Admin role.
        assertEquals("Admin true", runBlocking { prefs.userRole.first() + " " + prefs.onboardingCompleted.first() })
    }

    @Test
    fun registerAndVerifyOtp() {
        val e = "$b.id"
        launch(false)
        click("Masuk")
        click("Belum punya akun? Daftar")
        type("Nama", "Ani")
        type("Email", b)
        type("Kata Sandi", "a1")
        click("Daftar")
        // StubApi's register refuses an email that any stored user already has, compared ignoring
        // case.
        waitFor("Email sudah terdaftar")
        // Appended to b, this makes the field hold e, which is new and so registers.
        type("Email", ".id")
        click("Daftar")
        click("Kembali")
        click("Sudah punya akun? Masuk")
        // e is not verified yet, so StubApi's login answers with status unverified, and the OTP
        // field is expected instead of home.
        signIn(e, "a1")
        val otp = api.otpFor(e)!!
        // The code has six digits from %06d, so 42517 is stored as 042517; five of them never
        // match in verify-otp, and the last digit typed next completes it.
        type("Kode OTP", otp.dropLast(1))
        click("Verifikasi")
        waitFor("Kode OTP salah")
        type("Kode OTP", otp.takeLast(1))
        click("Verifikasi")
        waitFor("RITECS Mobile")
        assertEquals("User", runBlocking { prefs.userRole.first() })
    }

    @Test
    fun profileTabLoginAndLogout() {
        // Signed out at launch, so the profile tab first shows the sign-in form.
        val s = launch()
        click("Profil")
        signIn("sari@ritecs.test", "sari123")
        waitFor("RITECS Mobile")
        click("Profil")
        waitFor("Sari Dewi")
        waitFor("sari@ritecs.test")
        // Aktif comes from StubApi mapping Sari's latest approved transaction to the membership
        // status active.
        waitFor("Status Member: Aktif")
        click("Riwayat Transaksi")
        waitFor("Rp 150.000")
        compose.onNodeWithContentDescription("Kembali").performClick()
        click("Keluar")
        waitFor("Lihat Semua")
        assertEquals("", token())
        s.onActivity {
            // Home has nothing left to pop, so back must finish the activity.
            it.onBackPressedDispatcher.onBackPressed()
            assertEquals(true, it.isFinishing)
        }
    }

    /**
     * NATIVE graphics lets drawToBitmap render real pixels for the dark check to sample.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun darkModeStaysAfterRestart() {
        val s = launch(true, b, "budi123")
        // Polls for up to 9000 ms until the window pixel at x 2, y 500 equals DarkBackground, so
        // recomposition after the toggle is waited out.
        fun dark() = compose.waitUntil(9000) {
            var c = 0
            s.onActivity { c = it.window.decorView.drawToBitmap().getPixel(2, 500) }
            c == DarkBackground.toArgb()
        }
        click("Profil")
        // onNode needs exactly one toggleable node on the profile screen.
        compose.onNode(isToggleable()).performClick()
        dark()
        // recreate rebuilds the activity, so passing again shows the theme is read back and not
        // just kept by the old composition.
        s.recreate()
        dark()
    }

    private fun signIn(e: String, p: String) {
        type("Email", e)
        type("Kata Sandi", p)
        click("Masuk")
    }

    @Test
    fun settingsSaveAll() {
        val s = launch(true, b, "budi123")
        val u = Uri.parse("content://k")
        shadowOf(context.contentResolver).registerInputStream(u, "ktp".byteInputStream())
        click("Profil")
        click("Pengaturan Profil")
        waitFor("Santoso")
        type("NIK", "123")
        type("Kata Sandi Baru (Opsional)", "baru")
        click("Pilih Foto KTP")
        s.onActivity {
            // Answers the pending picker request with the registered URI, as a picked file would.
            shadowOf(it).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(u)) }
        }
        click("Simpan Perubahan")
        waitFor("Keluar")
        assertEquals("Profil berhasil diperbarui", ShadowToast.getTextOfLatestToast())
        // last_name is unchanged, nik and the non-blank password are as typed, and ktp_size is the
        // length of the 3 bytes of the uploaded file part.
        val saved = listOf("last_name", "nik", "password", "ktp_size").map { api.user(b)!![it].asString }
        assertEquals(listOf("Santoso", "123", "baru", "3"), saved)
    }
}
