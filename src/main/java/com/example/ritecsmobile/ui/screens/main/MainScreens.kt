/*
 * Hosts all navigation. MainScreen owns one NavHostController, a coroutine scope, the saved token
 * as State, and the selected book, HAKI package and training. List routes store the tapped item in
 * the matching selection, then navigate to a detail route that reads it back, so a detail route
 * depends on its list having run first. The bottom bar switches among three tabs with saved
 * stacks. The private destination functions wrap the auth and admin screens with their navigation
 * callbacks.
 */
package com.example.ritecsmobile.ui.screens.main

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.example.ritecsmobile.data.local.AuthPreferences
import com.example.ritecsmobile.data.remote.dto.BookDto
import com.example.ritecsmobile.data.remote.dto.HakiPackageDto
import com.example.ritecsmobile.data.remote.dto.TrainingDto
import com.example.ritecsmobile.ui.screens.auth.LoginScreen
import com.example.ritecsmobile.ui.screens.auth.RegisterScreen
import com.example.ritecsmobile.ui.screens.profile.ProfileMembershipScreen
import com.example.ritecsmobile.ui.theme.screens.admin.AdminBankScreen
import com.example.ritecsmobile.ui.theme.screens.admin.AdminDashboardScreen
import com.example.ritecsmobile.ui.theme.screens.admin.AdminManageBooksScreen
import com.example.ritecsmobile.ui.theme.screens.admin.AdminManageJournalsScreen
import com.example.ritecsmobile.ui.theme.screens.admin.AdminMembershipScreen
import com.example.ritecsmobile.ui.theme.screens.admin.AdminUserManageScreen
import com.example.ritecsmobile.ui.theme.screens.book.LihatSemuaBukuScreen
import kotlinx.coroutines.launch

/**
 * The one NavHost of the app; the bottom bar shows only on the three tabs.
 */
@Composable
fun MainScreen(authPreferences: AuthPreferences, startDestination: String) {
    // The only NavHostController; every destination navigates and pops through it.
    val bottomNavController = rememberNavController()
    // Tied to MainScreen rather than one destination, so work launched here, such as logout, is
    // not cancelled when the current screen leaves.
    val scope = rememberCoroutineScope()
    // Kept as State and handed to the profile tab, which reads the current token. It is empty
    // until DataStore emits.
    val token = authPreferences.authToken.collectAsState(initial = "")
    // Plain remember: the selections survive recomposition and navigation inside MainScreen but
    // are not saved with instance state.
    val selectedBook = remember { mutableStateOf<BookDto?>(null) }
    val selectedHaki = remember { mutableStateOf<HakiPackageDto?>(null) }
    val selectedTraining = remember { mutableStateOf<TrainingDto?>(null) }
    // Each route here must match a composable route in the NavHost below.
    val items = listOf(
        BottomNavItem("Beranda", "home_tab", Icons.Default.Home),
        BottomNavItem("Buku", "content_browser", Icons.Default.MenuBook),
        BottomNavItem("Profil", "profile_tab", Icons.Default.Person)
    )
    val mainTabs = items.map { it.route }
    val backStackEntry by bottomNavController.currentBackStackEntryAsState()
    // This is the route pattern, for example otp_route/{email}, not the filled-in path, which is
    // why matching it against the plain tab routes works.
    val currentRoute = backStackEntry?.destination?.route

    Scaffold(
        bottomBar = {
            if (currentRoute in mainTabs) {
                NavigationBar {
                    items.forEach { item ->
                        NavigationBarItem(
                            selected = currentRoute == item.route,
                            onClick = {
                                bottomNavController.navigate(item.route) {
                                    // Pops back to the graph's start destination and saves the
                                    // popped tab's stack, so switching tabs never piles up
                                    // entries. restoreState then brings back the stack saved for
                                    // the chosen tab, and launchSingleTop avoids a second copy
                                    // when the current tab is tapped again.
                                    popUpTo(bottomNavController.graph.findStartDestination().id) {
                                        saveState = true
                                    }
                                    launchSingleTop = true
                                    restoreState = true
                                }
                            },
                            icon = { Icon(item.icon, contentDescription = null) },
                            label = { Text(item.title) }
                        )
                    }
                }
            }
        }
    ) { padding ->
        NavHost(bottomNavController, startDestination, Modifier.padding(padding)) {
            // Onboarding gets the shared scope and preferences as well as the controller and
            // entry.
            composable("onboarding_route") { OnboardingRoute(scope, authPreferences, bottomNavController, it) }
            // These destination functions extend AnimatedContentScope, so they can be called
            // directly inside a composable content lambda, which has that receiver.
            composable("login_route") { LoginDestination(it, bottomNavController) }
            composable("register_route") { RegisterDestination(it, bottomNavController) }
            // The email comes from the route segment. with makes the destination object a receiver
            // alongside this lambda's scope, so its invoke can run with the entry.
            composable("otp_route/{email}") { with(VerifyOtpDestination(bottomNavController)) { invoke(it) } }
            composable("home_tab") {
                with(MainTabsDestination(bottomNavController, mainTabs, selectedBook)) { invoke(it) }
            }
            composable("content_browser") {
                with(BookListDestination(bottomNavController, selectedBook)) { invoke(it) }
            }
            // The token is passed as State, not as a value, so the tab sees later sign-ins and
            // sign-outs.
            composable("profile_tab", content = profileTabContent(bottomNavController, scope, authPreferences, token))
            // The detail route reads selectedBook. The home tab and book list receive it, and
            // lihat_semua_buku sets it before navigating here.
            composable("detail_buku", content = bookDetailContent(selectedBook, bottomNavController))
            composable("lihat_semua_buku/{filter}") {
                // A missing filter argument becomes an empty string.
                LihatSemuaBukuScreen(
                    filter = it.arguments?.getString("filter") ?: "",
                    onBookClick = { buku ->
                        selectedBook.value = buku
                        bottomNavController.navigate("detail_buku")
                    },
                    onBack = { bottomNavController.popBackStack() }
                )
            }
            // The list destinations get the same selection State that the detail destinations
            // read, which is how a tapped item reaches its detail route.
            composable("haki", content = HakiListDestination(bottomNavController, selectedHaki).content)
            composable("detail_haki", content = HakiDetailDestination(selectedHaki, bottomNavController).content)
            composable("pelatihan", content = PelatihanListDestination(bottomNavController, selectedTraining).content)
            composable(
                "detail_pelatihan",
                content = PelatihanDetailDestination(selectedTraining, bottomNavController).content
            )
            // The info routes pass the controller and entry to their Route wrappers.
            composable("kontak") { KontakRoute(bottomNavController, it) }
            composable("tentang") { TentangRoute(bottomNavController, it) }
            composable("pusat_bantuan") { PusatBantuanRoute(bottomNavController, it) }
            composable("petunjuk_penulis") { PetunjukPenulisRoute(bottomNavController, it) }
            // These profile routes take their content lambda from destination objects built with
            // the controller.
            composable("profile_settings", content = ProfileSettingsDestination(bottomNavController).content)
            composable("transaction_history", content = TransactionHistoryDestination(bottomNavController).content)
            composable("member_registration", content = MemberRegistrationDestination(bottomNavController).content)
            // Unlike the others, this screen is called inline; its only callback pops the entry.
            composable("profile_membership") { ProfileMembershipScreen { bottomNavController.popBackStack() } }
            // Logout is launched on MainScreen's scope, so the work outlives this destination if
            // it leaves composition first.
            composable("admin_dashboard") {
                AdminDashboardScreen(
                    onNavigate = { route -> bottomNavController.navigate(route) },
                    onLogout = { scope.launch { LogoutAndNavigateToLogin(authPreferences, bottomNavController)() } }
                )
            }
            composable("admin_membership") { AdminMembershipDestination(it, bottomNavController) }
            composable("admin_bank") { AdminBankDestination(it, bottomNavController) }
            composable("admin_users") { AdminUserManageDestination(it, bottomNavController) }
            composable("admin_books") { AdminManageBooksDestination(it, bottomNavController) }
            composable("admin_journals") { AdminManageJournalsDestination(it, bottomNavController) }
        }
    }
}

/**
 * An Admin role, compared ignoring case, opens admin_dashboard. Every other role opens home_tab.
 */
@Composable
private fun androidx.compose.animation.AnimatedContentScope.LoginDestination(
    backStackEntry: NavBackStackEntry,
    bottomNavController: NavHostController
) {
     LoginScreen(
        onLoginSuccess = { role ->
            if (role.equals("Admin", ignoreCase = true)) {
                bottomNavController.navigate("admin_dashboard") {
                    // The inclusive pop removes login_route too, so Back cannot return to the
                    // login form.
                    popUpTo("login_route") { inclusive = true }
                }
            } else {
                // Same inclusive pop as the admin branch, so Back from home_tab cannot reopen the
                // form.
                bottomNavController.navigate("home_tab") {
                    popUpTo("login_route") { inclusive = true }
                }
            }
        },
        onNavigateToRegister = {
            bottomNavController.navigate("register_route")
        },
        onLoginUnverified = { email ->
            bottomNavController.navigate("otp_route/$email")
        }
    )
}

/**
 * LoginDestination pushes register_route on top of login_route, so the pop returns to that login
 * form.
 */
@Composable
private fun androidx.compose.animation.AnimatedContentScope.RegisterDestination(
    backStackEntry: NavBackStackEntry,
    bottomNavController: NavHostController
) {
    // Going to login pops this entry instead of pushing login_route again. OTP gets the email as a
    // route segment.
    RegisterScreen(
        onNavigateToOtp = { email ->
            bottomNavController.navigate("otp_route/$email")
        },
        onNavigateToLogin = {
            bottomNavController.popBackStack()
        }
    )
}

/**
 * This and the four admin destinations below share one shape: each is bound to one admin_ route in
 * MainScreen's NavHost and gives its screen only a back callback.
 */
@Composable
private fun androidx.compose.animation.AnimatedContentScope.AdminMembershipDestination(
    backStackEntry: NavBackStackEntry,
    bottomNavController: NavHostController
) {
    // The screen's single callback pops this destination, returning to whichever entry lies
    // beneath it.
    AdminMembershipScreen { bottomNavController.popBackStack() }
}

@Composable
private fun androidx.compose.animation.AnimatedContentScope.AdminBankDestination(
    backStackEntry: NavBackStackEntry,
    bottomNavController: NavHostController
) {
    // The trailing lambda is the back action, popping this entry off bottomNavController's stack.
    AdminBankScreen { bottomNavController.popBackStack() }
}

@Composable
private fun androidx.compose.animation.AnimatedContentScope.AdminUserManageDestination(
    backStackEntry: NavBackStackEntry,
    bottomNavController: NavHostController
) {
    // The screen's single callback pops this destination, returning to whichever entry lies
    // beneath it.
    AdminUserManageScreen { bottomNavController.popBackStack() }
}

@Composable
private fun androidx.compose.animation.AnimatedContentScope.AdminManageBooksDestination(
    backStackEntry: NavBackStackEntry,
    bottomNavController: NavHostController
) {
    // The trailing lambda is the back action, which pops this entry off bottomNavController's back
    // stack.
    AdminManageBooksScreen { bottomNavController.popBackStack() }
}

@Composable
private fun androidx.compose.animation.AnimatedContentScope.AdminManageJournalsDestination(
    backStackEntry: NavBackStackEntry,
    bottomNavController: NavHostController
) {
    // The screen's single callback pops this destination, returning to whichever entry lies
    // beneath it.
    AdminManageJournalsScreen { bottomNavController.popBackStack() }
}
