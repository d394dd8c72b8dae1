/*
 * Admin home built from a modal drawer and a scrolling dashboard. The dashboard data is fetched
 * once with the bearer token; until it arrives, only a possible error line is shown, and after
 * that come revenue, four count cards and the latest transactions. The drawer lists admin routes:
 * picking one closes the drawer through the coroutine scope and then calls onNavigate, while
 * picking the dashboard entry only closes it. The same drawerState is opened by the top bar's menu
 * button, so both paths share one open/closed state.
 */
package com.example.ritecsmobile.ui.theme.screens.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Article
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.CardMembership
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material3.Card
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.ui.screens.home.InfoCard
import com.example.ritecsmobile.ui.screens.home.bearer
import com.example.ritecsmobile.ui.screens.home.rememberLoaded
import com.example.ritecsmobile.ui.screens.members.rupiah
import com.example.ritecsmobile.ui.theme.RitecsBlue
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminDashboardScreen(onNavigate: (String) -> Unit, onLogout: () -> Unit) {
    val context = LocalContext.current
    // Opening and closing the drawer are suspend animations, so the click handlers launch them in
    // this scope, which is tied to the composition.
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val (data, error) = rememberLoaded { RetrofitClient.authApi.getAdminDashboard(context.bearer()).data }
    // Rebuilt on every recomposition; each entry pairs a label and icon with the route string
    // passed to onNavigate.
    val menu = listOf(
        DrawerMenuItem("Dashboard", Icons.Default.Dashboard, "admin_dashboard"),
        DrawerMenuItem("Transaksi Membership", Icons.Default.Receipt, "admin_membership"),
        DrawerMenuItem("Kelola Bank", Icons.Default.AccountBalance, "admin_bank"),
        DrawerMenuItem("Kelola Pengguna", Icons.Default.People, "admin_users"),
        DrawerMenuItem("Kelola Buku", Icons.AutoMirrored.Filled.MenuBook, "admin_books"),
        DrawerMenuItem("Kelola Jurnal", Icons.AutoMirrored.Filled.Article, "admin_journals")
    )

    ModalNavigationDrawer(drawerContent = {
        ModalDrawerSheet {
            Text("RITECS Admin", Modifier.padding(16.dp), fontWeight = FontWeight.Bold)
            // Only the entry whose route is admin_dashboard is marked selected, since this screen
            // is always that route.
            menu.forEach { item ->
                NavigationDrawerItem(
                    label = { Text(item.title) },
                    selected = item.route == "admin_dashboard",
                    onClick = {
                        // Close first, so the drawer is shut when coming back here.
                        scope.launch {
                            drawerState.close()
                            // close() suspends until the drawer animation ends, so navigation
                            // starts only after the drawer is fully shut; for the dashboard entry
                            // nothing else runs.
                            if (item.route != "admin_dashboard") onNavigate(item.route)
                        }
                    },
                    icon = { Icon(item.icon, null) }
                )
            }
            // Logout calls onLogout directly, without closing the drawer first.
            NavigationDrawerItem(
                label = { Text("Keluar") },
                selected = false,
                onClick = onLogout,
                icon = { Icon(Icons.AutoMirrored.Filled.ExitToApp, null) }
            )
        }
    }, drawerState = drawerState) {
        Scaffold(topBar = {
            TopAppBar(
                title = { Text("Admin Dashboard") },
                navigationIcon = {
                    IconButton({ scope.launch { drawerState.open() } }) { Icon(Icons.Default.Menu, "Menu") }
                }
            )
        }) { padding ->
            Column(
                Modifier.padding(padding).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // error is a string that stays empty when nothing failed.
                if (error.isNotEmpty()) Text(error, Modifier.padding(16.dp), MaterialTheme.colorScheme.error)
                // Everything below needs loaded data; while data is null, the column shows at most
                // the error line.
                if (data != null) {
                    // The revenue block's composable content comes from
                    // AdminDashboardRevenueContent, which is given the formatted total and the
                    // whole data object, and becomes this Column's content.
                    Column(content = AdminDashboardRevenueContent(rupiah(data.total_revenue), data).content)
                    // Each card has weight 1f, so the four stats split the row width equally: a
                    // quarter each, after the 16 dp side padding and three 8 dp gaps.
                    Row(Modifier.padding(horizontal = 16.dp), Arrangement.spacedBy(8.dp)) {
                        listOf(
                            Triple("Pengguna", data.total_users, Icons.Default.People),
                            Triple("Member", data.total_members, Icons.Default.CardMembership),
                            Triple("Buku", data.total_books, Icons.AutoMirrored.Filled.MenuBook),
                            Triple("Jurnal", data.total_journals, Icons.AutoMirrored.Filled.Article)
                        ).forEach { (label, count, icon) ->
                            Card(Modifier.weight(1f)) {
                                Column(Modifier.padding(8.dp)) {
                                    // The icon sits on a tinted square, RitecsBlue at 12% alpha
                                    // with 8 dp rounded corners.
                                    Box(Modifier.background(RitecsBlue.copy(alpha = 0.12f), RoundedCornerShape(8.dp))) {
                                        StatBoxIconContent(icon, RitecsBlue).content()
                                    }
                                    // The count is shown through a string template, so it appears
                                    // as its plain toString text.
                                    Text("$count", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                                    Text(label, fontSize = 12.sp)
                                }
                            }
                        }
                    }
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text("Transaksi Terbaru", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                        // Each recent transaction becomes one card of user name, rupiah amount and
                        // status, in the order the API returned them. Because this is forEach in a
                        // scrolling Column, all of them are composed at once, unlike a lazy list.
                        data.latest_transactions.forEach { InfoCard(it.user_name, rupiah(it.amount), it.status) }
                    }
                }
            }
        }
    }
}
