/*
 * Receives each observed list of active downloads and publishes its first entry as the view
 * model's top download.
 */
package com.belroro.mvvm.main

import com.belroro.R
import com.belroro.repositories.models.DownloadStateAndVideo

internal fun MainViewModel.profilesUpdate(items: List<DownloadStateAndVideo>) {
    val nextDownload = items.firstOrNull()
    // False on the downloads tab or with an empty list.
    val hasActiveDownloads = currentTabId != R.id.mainTabDownload
            && nextDownload != null
    this@profilesUpdate.hasActiveDownloads.value = hasActiveDownloads
    this@profilesUpdate.topDownloadState.value = nextDownload ?: DownloadStateAndVideo()
}
