/*
 * Lists every user from the admin API as cards of full name, email, role and active state, loaded
 * once with the bearer token.
 */
package com.example.ritecsmobile.ui.theme.screens.admin

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.ui.screens.home.InfoCard
import com.example.ritecsmobile.ui.screens.home.InfoScaffold
import com.example.ritecsmobile.ui.screens.home.bearer
import com.example.ritecsmobile.ui.screens.home.rememberLoaded

@Composable
fun AdminUserManageScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val (users, error) = rememberLoaded { RetrofitClient.authApi.getUsers(context.bearer()).data }
    InfoScaffold("Kelola Pengguna", onBack, error) {
        items(users.orEmpty()) {
            // A null last name leaves a trailing space that trim removes, so first name "Jo" with
            // no last name shows "Jo". An is_active of 1 reads Aktif; any other value, including
            // 0, reads Nonaktif.
            InfoCard(
                "${it.first_name} ${it.last_name.orEmpty()}".trim(),
                it.email,
                it.role,
                if (it.is_active == 1) "Aktif" else "Nonaktif"
            )
        }
    }
}
