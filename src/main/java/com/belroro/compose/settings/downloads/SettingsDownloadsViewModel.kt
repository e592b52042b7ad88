package com.belroro.compose.settings.downloads

import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import com.belroro.base.BaseViewModel
import com.belroro.dialogs.DialogResolver
import com.belroro.repositories.settings.download.DownloadSettingsRepository
import com.belroro.repositories.settings.download.entities.VideoQuality
import com.belroro.repositories.settings.download.entities.VideoReminderBehavior
import com.belroro.repositories.settings.download.entities.VideoStorageBehavior
import com.belroro.router.SettingsRouter
import com.belroro.utils.DownloadHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@UnstableApi
@HiltViewModel
class SettingsDownloadsViewModel @Inject constructor(
    val settingsRouter: SettingsRouter,
    val downloadSettingsRepository: DownloadSettingsRepository,
    val resReader: ResourceReader,
    val dialogResolver: DialogResolver,
    val downloadHelper: DownloadHelper,
    val analyticsHelper: AnalyticsHelper,
): BaseViewModel() {

    /**
     * Constant true; needsUrlPath returns it, and onScreenTop sends screenContext.getUrlPath() as
     * the screen name.
     */
    val networkSwitchVisible = true

    /**
     * Kept mutable and public so the action classes can write to it; the UI reads the read-only
     * state view.
     */
    val stateFlow: MutableStateFlow<SettingsDownloadsScreenState> = MutableStateFlow(SettingsDownloadsScreenState())
    val state: StateFlow<SettingsDownloadsScreenState> = stateFlow

    override fun needsUrlPath(): Boolean = networkSwitchVisible
    override fun onScreenTop() {
        analyticsHelper.trackEventWithDefaultMeta(
            screenName = screenContext.getUrlPath(),
            action = AnalyticsAction.VIEW)
    }

    /**
     * UNKNOWN is left out, so a list position counts only the entries other than UNKNOWN.
     */
    val qualityLabels = VideoQuality.entries
        .filter { it != VideoQuality.UNKNOWN }
        .map { resReader.getString(it.titleRes) }

    /**
     * Same filter as qualityLabels, so each title and subtitle share a position.
     */
    val qualitySubtitles = VideoQuality.entries
        .filter { it != VideoQuality.UNKNOWN }
        .map { resReader.getString(it.descRes) }

    /**
     * One label per entry in declaration order, so a position equals the enum ordinal.
     */
    val storageLabels = VideoStorageBehavior.entries
        .map { resReader.getString(it.titleRes) }

    val reminderLabels = VideoReminderBehavior.entries
        .map { resReader.getString(it.titleRes) }

    /**
     * Stays 0 until the init coroutine has read the stored settings.
     */
    var selectedQualityIndex = 0
    var selectedStorageIndex = 0
    var selectedReminderIndex = 0

    init {
        viewModelScope.launch {
            val selectedQuality = downloadSettingsRepository.getVideoQuality()
            // Looked up in the list without UNKNOWN; a stored UNKNOWN gives -1.
            selectedQualityIndex = VideoQuality.entries
                .filter { it != VideoQuality.UNKNOWN }
                .indexOf(selectedQuality)
            val selectedStorage = downloadSettingsRepository.getStorageBehavior()
            selectedStorageIndex = VideoStorageBehavior.entries.indexOf(selectedStorage)
            val selectedReminder = downloadSettingsRepository.getReminderBehavior()
            selectedReminderIndex = VideoReminderBehavior.entries.indexOf(selectedReminder)
            // Replaced whole after all four settings are read, so the screen never shows a mix of
            // defaults and stored values.
            stateFlow.update { _ ->
                SettingsDownloadsScreenState(
                    selectedQuality,
                    selectedStorage,
                    selectedReminder,
                    downloadSettingsRepository.isUseWifiNetwork()
                )
            }
        }
    }
}
