/*
 * Applies the answer from the storage choice dialog. If the positive button was pressed, it
 * records the position, shows that VideoStorageBehavior entry in the screen state and stores it.
 */
package com.belroro.compose.settings.downloads

import androidx.lifecycle.viewModelScope
import com.belroro.dialogs.TupleDialogPositionResult
import com.belroro.repositories.settings.download.entities.VideoStorageBehavior
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SettingsDownloadsStorageClick(private val model: SettingsDownloadsViewModel) {
    suspend operator fun invoke(result: TupleDialogPositionResult) {
        // -1: positive dialog button
        if (result.buttonId == -1) {
            // Passed back as the preselected row the next time the storage dialog opens.
            model.selectedStorageIndex = result.position
            val selectedStorage = VideoStorageBehavior.entries[result.position]
            model.stateFlow.update { state -> state.copy(videoStorageBehavior = selectedStorage) }
            // Launched separately, so the screen updates before the repository write finishes.
            model.viewModelScope.launch { model.downloadSettingsRepository.setStorageBehavior(selectedStorage) }
        }
    }
}
