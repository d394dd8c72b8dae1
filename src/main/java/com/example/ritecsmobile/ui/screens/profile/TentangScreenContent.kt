/*
 * Shows an "about" panel with a vision section and a mission section, separated by a divider,
 * using data held in a shared MutableState. Each section has a header row with an icon and a title
 * in the brand colour, then a justified body text. The body comes from the matching field of the
 * current TentangDataDto, passed through stripHtml. When the data or that field is null, a fixed
 * placeholder is shown instead. Whoever owns the state fills it in, and this content redraws on
 * its own.
 */
package com.example.ritecsmobile.ui.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.ritecsmobile.data.remote.dto.TentangDataDto

/**
 * Keeps only a brand colour and a reference to state owned elsewhere, so the same instance can be
 * invoked again and always reads the latest value.
 */
internal class TentangScreenContent(
    private val ritecsBlue: Color,
    private val tentangData: MutableState<TentangDataDto?>,
) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        Column(
            modifier = Modifier
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The header icon has a null contentDescription, so accessibility services read only
            // the "Visi" title.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(
                    imageVector = Icons.Default.Visibility,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = ritecsBlue,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "Visi",
                    color = ritecsBlue,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.ExtraBold,
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Reading tentangData.value during composition subscribes this content to the state,
            // so setting a new DTO recomposes it. For example, a null DTO or a null vision shows
            // "Visi belum diatur." instead of stripHtml output.
            val vision = tentangData.value?.vision?.let { stripHtml(it) }
                ?: "Visi belum diatur."
            Text(
                text = vision,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                textAlign = TextAlign.Justify,
                lineHeight = 22.sp,
            )

            // Equal 20.dp gaps above and below the divider keep the two sections evenly spaced.
            Spacer(modifier = Modifier.height(20.dp))
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            Spacer(modifier = Modifier.height(20.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(
                    imageVector = Icons.Default.Flag,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = ritecsBlue,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "Misi",
                    color = ritecsBlue,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.ExtraBold,
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Follows the same fallback as the vision text. A null DTO or a null mision field
            // shows "Misi belum diatur.".
            val mision = tentangData.value?.mision?.let { stripHtml(it) }
                ?: "Misi belum diatur."
            Text(
                text = mision,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                textAlign = TextAlign.Justify,
                lineHeight = 22.sp,
            )
        }
    }
}
