package com.belroro.compose.settings.downloads

import kotlinx.coroutines.flow.update

internal class SettingsDownloadsNetworkSwitchChange(
    private val model: SettingsDownloadsViewModel,
    private val networkEnabled: Boolean) {

    suspend operator fun invoke() {
        // Updated before saving so the switch moves at once; the download worker restarts only
        // after the new setting is stored.
        model.stateFlow.update { state -> state.copy(useWiFi = networkEnabled) }
        model.downloadSettingsRepository.setUseWifiNetwork(networkEnabled)
        model.downloadHelper.startDownloadWorker()
    }

}
