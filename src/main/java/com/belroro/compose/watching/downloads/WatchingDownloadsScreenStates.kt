/*
 * Models the downloads screen as exactly one of four states: loading, items grouped by season with
 * optional selection mode, a flat download list, or nothing downloaded.
 */
package com.belroro.compose.watching.downloads

import com.belroro.entity.DownloadEntity

sealed interface WatchingDownloadsScreenStates {
    data object Loading : WatchingDownloadsScreenStates

    /**
     * Defaults allow a state to be built with only the fields that differ.
     */
    data class SeasonDownloads(
        val seasonItems: List<DownloadEntity> = listOf(),
        val buttonText: String = "",
        val isRefreshing: Boolean = false,
        val selectionMode: Boolean = false,
    ) :
        WatchingDownloadsScreenStates

    data class DownloadsList(
        val downloadItems: List<DownloadEntity> = listOf(),
        val isRefreshing: Boolean = false,
    ) : WatchingDownloadsScreenStates

    data object EmptyDownloads : WatchingDownloadsScreenStates
}
