/*
 * HAKI list and detail screens. The list loads packages once through rememberLoaded and hands the
 * tapped package to onHakiSelected. The detail screen only shows the package it is given.
 */
package com.example.ritecsmobile.ui.screens.home

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.data.remote.dto.HakiPackageDto

@Composable
fun HakiScreen(onBack: () -> Unit, onHakiSelected: (HakiPackageDto) -> Unit) {
    val (packages, error) = rememberLoaded { RetrofitClient.authApi.getHakiPackages().data }
    InfoScaffold("HAKI", onBack, error) {
        items(packages.orEmpty()) { haki ->
            InfoCard(
                haki.title,
                priceText(haki.price),
                haki.haki_types.mapNotNull { it.name }.joinToString(", "),
                onClick = { onHakiSelected(haki) }
            )
        }
    }
}

@Composable
fun HakiDetailScreen(haki: HakiPackageDto, onBack: () -> Unit) {
    InfoScaffold(haki.title, onBack) {
        item { InfoCard(haki.title, priceText(haki.price), haki.description ?: "-") }
        items(haki.haki_types) { InfoCard(it.name ?: "-", it.description ?: "-") }
    }
}
