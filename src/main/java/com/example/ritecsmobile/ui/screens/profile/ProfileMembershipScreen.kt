/*
 * Loads the user's profile once through rememberLoaded and shows its membership as a single card.
 * membershipStateText turns the status codes into readable labels, and unknown codes pass through
 * unchanged.
 */
package com.example.ritecsmobile.ui.screens.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.ui.screens.home.InfoCard
import com.example.ritecsmobile.ui.screens.home.InfoScaffold
import com.example.ritecsmobile.ui.screens.home.bearer
import com.example.ritecsmobile.ui.screens.home.rememberLoaded
import com.example.ritecsmobile.ui.screens.members.rupiah

/** A membership state (pending, active or rejected) as the user reads it. */
internal fun membershipStateText(status: String) = when (status) {
    "pending" -> "Menunggu Verifikasi"
    "active" -> "Aktif"
    "rejected" -> "Ditolak"
    else -> status
}

@Composable
fun ProfileMembershipScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // The loader's result is destructured into a profile and an error; InfoScaffold receives the
    // error, and the list stays empty until the profile is non-null.
    val (profile, error) = rememberLoaded {
        RetrofitClient.authApi.getProfile(context.bearer()).data
    }
    InfoScaffold("Status Membership", onBack, error) {
        if (profile != null) item {
            // Null name parts are dropped before joining, so a missing last name leaves no
            // trailing space.
            val name = listOfNotNull(profile.first_name, profile.last_name).joinToString(" ")
            val m = profile.membership
            // m.status appears twice on the card: once as a readable label (an unlisted code such
            // as "expired" shows as is) and once raw.
            if (m == null) InfoCard(name, "Belum menjadi member")
            else InfoCard(
                name, membershipStateText(m.status), "Status: ${m.status}", "Jumlah: ${rupiah(m.amount)}",
                "Bank: ${m.bank_name.orEmpty()}", "Tanggal: ${m.created_at}"
            )
        }
    }
}
