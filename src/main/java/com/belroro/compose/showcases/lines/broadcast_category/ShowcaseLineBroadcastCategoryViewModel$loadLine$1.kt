package com.belroro.compose.showcases.lines.broadcast_category

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Fetches the line's items and publishes them in the state unless the request failed.
fun ShowcaseLineBroadcastCategoryViewModel.loadLine(lineId: Long) {
    // Tied to viewModelScope, so the request is cancelled with the ViewModel; overlapping calls
    // let the last to finish win.
    viewModelScope.launch {
        // On error nothing changes: the previous line and state stay.
        showCasesRepository
            .getShowcaseItems(lineId, false).takeIf { !it.hasError() }?.let { result ->
                line = line.copy(
                    items = result.data.results
                )
                mutableState.update {
                    ShowcaseLineBroadcastCategoryState(
                        line = line
                    )
                }
            }
    }
}
