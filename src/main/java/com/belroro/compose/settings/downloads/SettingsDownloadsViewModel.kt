/*
 * Backs the download settings screen. On creation it loads the stored quality, storage and
 * reminder values and the Wi-Fi flag into one screen state, and it notes the dialog row of each
 * value. Screen actions come in through accept, which closes the screen, passes a network switch
 * change to its handler, or opens a single-choice dialog through showChoice. Each dialog answer
 * goes to a small handler class that writes to stateFlow, the selected index fields and the
 * repository. The UI reads state, a read-only view of stateFlow.
 */
package com.belroro.compose.settings.downloads

import com.belroro.extensions.collectOnce
import com.belroro.dialogs.TupleDialogPositionResult
import com.belroro.R
import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta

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

    val networkSwitchVisible = true

    /**
     * The handler classes in this package update this directly, while the screen observes state.
     */
    val stateFlow: MutableStateFlow<SettingsDownloadsScreenState> = MutableStateFlow(SettingsDownloadsScreenState())
    val state: StateFlow<SettingsDownloadsScreenState> = stateFlow

    override fun needsUrlPath(): Boolean = networkSwitchVisible
    /**
     * Records a VIEW event against the screen context's url path, which is available because
     * needsUrlPath returns true.
     */
    override fun onScreenTop() {
        analyticsHelper.trackEventWithDefaultMeta(AnalyticsAction.VIEW, screenContext.urlPath)
    }

    /**
     * UNKNOWN is left out, so dialog row n is the nth quality other than UNKNOWN. qualitySubtitles
     * uses the same filter, so each subtitle lines up with its label.
     */
    val qualityLabels = VideoQuality.entries
        .filter { it != VideoQuality.UNKNOWN }
        .map { resReader.getString(it.title) }

    val qualitySubtitles = VideoQuality.entries
        .filter { it != VideoQuality.UNKNOWN }
        .map { resReader.getString(it.desc) }

    /**
     * Storage and reminder labels include every entry, so a dialog row number equals the entry's
     * index in entries.
     */
    val storageLabels = VideoStorageBehavior.entries
        .map { resReader.getString(it.title) }

    val reminderLabels = VideoReminderBehavior.entries
        .map { resReader.getString(it.title) }

    /**
     * These stay 0 until the load in init sets them. Each is the preselected row of its dialog,
     * and the click handlers change it.
     */
    var selectedQualityIndex = 0
    var selectedStorageIndex = 0
    var selectedReminderIndex = 0

    init {
        viewModelScope.launch {
            val selectedQuality = downloadSettingsRepository.getVideoQuality()
            // The index is looked up in the filtered list so it matches the dialog rows. indexOf
            // gives -1 when the stored value is not in that list, for example UNKNOWN.
            selectedQualityIndex = VideoQuality.entries
                .filter { it != VideoQuality.UNKNOWN }
                .indexOf(selectedQuality)
            val selectedStorage = downloadSettingsRepository.getStorageBehavior()
            selectedStorageIndex = VideoStorageBehavior.entries.indexOf(selectedStorage)
            val selectedReminder = downloadSettingsRepository.getReminderBehavior()
            selectedReminderIndex = VideoReminderBehavior.entries.indexOf(selectedReminder)
            // Replaces the whole state with the four loaded values instead of copying fields from
            // the current state.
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

    fun accept(action: SettingsDownloadsAction) {
        when (action) {
            SettingsDownloadsAction.OnBackClick -> settingsRouter.close()
            is SettingsDownloadsAction.OnNetworkSwitchChange ->
                viewModelScope.launch { SettingsDownloadsNetworkSwitchChange(this@SettingsDownloadsViewModel, action.change)() }
            // A new handler is made for each dialog answer and given this view model. Quality is
            // the only dialog with subtitles.
            SettingsDownloadsAction.OnQualityClick -> showChoice(
                R.string.settings_download_quality, qualityLabels, selectedQualityIndex, qualitySubtitles,
            ) { SettingsDownloadsQualityClick(this)(it) }
            SettingsDownloadsAction.OnStorageClick -> showChoice(
                R.string.settings_download_storage, storageLabels, selectedStorageIndex, null,
            ) { SettingsDownloadsStorageClick(this)(it) }
            SettingsDownloadsAction.OnReminderClick -> showChoice(
                R.string.settings_download_reminder, reminderLabels, selectedReminderIndex, null,
            ) { SettingsDownloadsReminderClick(this)(it) }
        }
    }

    /** A single-choice dialog over the labels; its answer goes to onResult. */
    private fun showChoice(
        titleRes: Int,
        labels: List<String>,
        selected: Int,
        subItems: List<String>?,
        onResult: suspend (TupleDialogPositionResult) -> Unit,
    ) {
        // The message is empty and the only button label is ok. Each result from collectOnce
        // starts a new coroutine in viewModelScope, because onResult is a suspend function.
        dialogResolver.showListDialog(
            items = labels,
            title = resReader.getString(titleRes),
            message = "",
            selected = selected,
            subItems = subItems,
            positive = resReader.getString(R.string.ok),
        ).collectOnce(viewModelScope) { result -> viewModelScope.launch { onResult(result) } }
    }
}
