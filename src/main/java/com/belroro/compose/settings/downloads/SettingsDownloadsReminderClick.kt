/*
 * Applies the answer from the reminder choice dialog. If the positive button was pressed, it
 * records the position, shows that VideoReminderBehavior entry in the screen state and stores it.
 */
package com.belroro.compose.settings.downloads

import androidx.lifecycle.viewModelScope
import com.belroro.dialogs.TupleDialogPositionResult
import com.belroro.repositories.settings.download.entities.VideoReminderBehavior
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SettingsDownloadsReminderClick(private val model: SettingsDownloadsViewModel) {
    suspend operator fun invoke(result: TupleDialogPositionResult) {
        // -1: positive dialog button
        if (result.buttonId == -1) {
            // Kept so that the next time the reminder dialog opens, this row is preselected.
            model.selectedReminderIndex = result.position
            val selectedReminder = VideoReminderBehavior.entries[result.position]
            model.stateFlow.update { state -> state.copy(videoReminderBehavior = selectedReminder) }
            // The save is launched on its own, so invoke returns right after the state update
            // without waiting for storage.
            model.viewModelScope.launch { model.downloadSettingsRepository.setReminderBehavior(selectedReminder) }
        }
    }
}
