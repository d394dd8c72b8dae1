/*
 * Admin journal list with an add form whose extra slot holds keyword chips. Journals reload
 * whenever reload changes, while keywords are fetched only once. The chip selection lives in
 * selectedIds: send reads it when the button is tapped, and it is cleared after a successful add.
 */
package com.example.ritecsmobile.ui.theme.screens.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.example.ritecsmobile.data.remote.RetrofitClient
import com.example.ritecsmobile.data.remote.dto.JournalRequest
import com.example.ritecsmobile.ui.screens.home.InfoCard
import com.example.ritecsmobile.ui.screens.home.InfoScaffold
import com.example.ritecsmobile.ui.screens.home.bearer
import com.example.ritecsmobile.ui.screens.home.rememberLoaded

@Composable
fun AdminManageJournalsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    var reload by remember { mutableStateOf(0) }
    // Holds the selected keyword ids in tap order and survives recomposition.
    val selectedIds = remember { mutableStateListOf<Int>() }
    val api = RetrofitClient.authApi
    val (journals, error) = key(reload) { rememberLoaded { api.getJournals(context.bearer()).data } }
    // Not keyed on reload, so the keyword set loads once per screen; .first keeps the value and
    // drops the error.
    val keywords = rememberLoaded { api.getJournalFormData(context.bearer()).data.keywords }.first
    InfoScaffold("Kelola Jurnal", onBack, error) {
        item {
            // Clearing the ids together with the reload leaves no chip selected for the next
            // journal.
            AdminForm(listOf("Judul Jurnal", "URL Jurnal"), "Tambah Jurnal", { selectedIds.clear(); reload++ }, {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each chip toggles: remove returns false when the id was absent, and only
                    // then is the id added, so a second tap unselects it.
                    keywords.orEmpty().forEach { k ->
                        FilterChip(k.id in selectedIds, { if (!selectedIds.remove(k.id)) selectedIds += k.id }, { Text(k.name) })
                    }
                }
            }) { token, v -> api.addJournal(token, JournalRequest(v[0], v[1], selectedIds.toList())) }
        }
        // url_path and keywords may be null; both fall back to empty text, and the keywords are
        // joined by name with ", ".
        items(journals.orEmpty()) { j ->
            InfoCard(j.title, j.url_path.orEmpty(), j.keywords?.joinToString(", ") { it.name }.orEmpty())
        }
    }
}
