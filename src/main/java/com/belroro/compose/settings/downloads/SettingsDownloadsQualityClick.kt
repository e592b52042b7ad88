/*
 * Applies the answer from the quality choice dialog. If the positive button was pressed, it saves
 * the chosen position on the view model and puts that position's VideoQuality entry into the
 * screen state, so the row changes at once. It then stores the choice in the background.
 */
package com.belroro.compose.settings.downloads

import androidx.lifecycle.viewModelScope
import com.belroro.dialogs.TupleDialogPositionResult
import com.belroro.repositories.settings.download.entities.VideoQuality
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SettingsDownloadsQualityClick(private val model: SettingsDownloadsViewModel) {
    suspend operator fun invoke(result: TupleDialogPositionResult) {
        // -1: positive dialog button
        if (result.buttonId == -1) {
            model.selectedQualityIndex = result.position
            val selectedQuality = VideoQuality.entries[result.position]
            model.stateFlow.update { state -> state.copy(videoQuality = selectedQuality) }
            // Both writes run in one coroutine, so setQualitySelected always follows
            // setVideoQuality. The state update above does not wait for either write.
            model.viewModelScope.launch {
                model.downloadSettingsRepository.setVideoQuality(selectedQuality)
                model.downloadSettingsRepository.setQualitySelected()
            }
        }
    }
}
