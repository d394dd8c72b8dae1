package com.example.ritecsmobile.ui.theme.screens.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.TrendingDown
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.ritecsmobile.data.remote.dto.AdminDashboardData
import com.example.ritecsmobile.ui.theme.AdminDark
import com.example.ritecsmobile.ui.theme.RitecsBlue

/**
 * Content lambda with a ColumnScope receiver, but the receiver is never used. totalRevenueText is
 * the total revenue already formatted as Rupiah.
 */
internal class AdminDashboardRevenueContent(
    private val totalRevenueText: String,
    private val data: AdminDashboardData
) {
    val content: @Composable ColumnScope.() -> Unit = {
        // Full-width banner with a left-to-right gradient from adminDark to ritecsBlue; every icon
        // and text inside is drawn in white, green or red over it.
        Box(
            modifier = Modifier.fillMaxWidth().background(
                Brush.horizontalGradient(listOf(AdminDark, RitecsBlue))
            ),
            contentAlignment = Alignment.TopStart,
            content = {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                            // A null contentDescription marks the icon decorative, so
                            // accessibility services skip it and read only the label.
                            Icon(Icons.Default.AccountBalanceWallet, null, Modifier.size(20.dp), Color.White)
                            Spacer(Modifier.width(8.dp))
                            Text("Total Pendapatan", color = Color.White.copy(alpha = 0.8f), fontSize = 14.sp, fontWeight = FontWeight.Medium)
                        }
                        Spacer(Modifier.height(8.dp))
                        Text(totalRevenueText, color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.ExtraBold)
                        Spacer(Modifier.height(8.dp))
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                            // A missing revenueGrowth falls back to 0.0, so the line reads "+0.0%
                            // dari bulan lalu" instead of "null".
                            // A decline reads "-x%" in red.
                            val growth = data.revenueGrowth ?: 0.0
                            val growthColor = if (growth < 0) Color(0xFFE74C3C) else Color(0xFF2ECC71)
                            // Same colour as the growth text, so the arrow and its label read as
                            // one indicator.
                            Icon(if (growth < 0) Icons.Default.TrendingDown else Icons.Default.TrendingUp, null, Modifier.size(16.dp), growthColor)
                            Spacer(Modifier.width(4.dp))
                            Text("${if (growth < 0) "" else "+"}$growth% dari bulan lalu", color = growthColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        }
                    }
                )
            }
        )
    }
}
