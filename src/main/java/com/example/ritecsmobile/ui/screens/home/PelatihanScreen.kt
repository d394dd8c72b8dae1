/*
 * Training list and detail. The list loads trainings and services in one call and opens a training
 * through onPelatihanSelected. The detail screen shows the schedule, formatted price and
 * description of the training it receives.
 */
package com.example.ritecsmobile.ui.screens.home

import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.data.remote.dto.TrainingDto

@Composable
fun PelatihanScreen(onBack: () -> Unit, onPelatihanSelected: (TrainingDto) -> Unit) {
    val (data, error) = rememberLoaded { RetrofitClient.authApi.getTrainings().data }
    InfoScaffold("Pelatihan", onBack, error) {
        // Null data, before the load or after a failure, renders no cards.
        items(data?.trainings.orEmpty()) {
            InfoCard(it.title, "Jadwal: ${it.schedule ?: "-"}", onClick = { onPelatihanSelected(it) })
        }
        // The Layanan header appears only when services exist; null data counts as empty.
        if (!data?.services.isNullOrEmpty()) item { Text("Layanan", fontWeight = FontWeight.Bold) }
        items(data?.services.orEmpty()) { InfoCard(it.title ?: "-", it.description ?: "-") }
    }
}

@Composable
fun PelatihanDetailScreen(training: TrainingDto, onBack: () -> Unit) {
    InfoScaffold(training.title, onBack) {
        item {
            InfoCard(
                training.title,
                "Jadwal: ${training.schedule ?: "-"}",
                "Harga: ${priceText(training.price)}",
                training.description ?: "-"
            )
        }
    }
}
