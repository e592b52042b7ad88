/*
 * Defines the events the watching downloads screen can send as one sealed interface, so a
 * handler's `when` can cover them all. Item events carry the DownloadEntity involved. A menu click
 * also carries the DownloadStateMenuActions that was chosen.
 */
package com.belroro.compose.watching.downloads

import com.belroro.entity.DownloadEntity

sealed interface WatchingDownloadScreenActions {
    data class ChangePageVisibility(val isVisible: Boolean) : WatchingDownloadScreenActions
    data object ForceRefresh : WatchingDownloadScreenActions
    data class DownloadStateMenuClick(
        val item: DownloadEntity,
        val menuAction: DownloadStateMenuActions,
    ) : WatchingDownloadScreenActions

    data class ItemClick(
        val item: DownloadEntity,
    ) : WatchingDownloadScreenActions

    data class ItemLongClick(
        val item: DownloadEntity,
    ) : WatchingDownloadScreenActions

    data class Scrolling(val isScrolling: Boolean) : WatchingDownloadScreenActions
    data object SearchAndDownload : WatchingDownloadScreenActions
    data object Back : WatchingDownloadScreenActions
    data object OpenTitleButton : WatchingDownloadScreenActions
}
