/*
 * User events the season screen can send, as a sealed interface so a when over them can be
 * exhaustive; the episode click and download-menu actions carry a Long id.
 */
package com.belroro.compose.video.season

import com.belroro.compose.watching.downloads.DownloadStateMenuActions

sealed interface SeasonScreenActions {
    data object OnBackClick : SeasonScreenActions
    data object ForceRefresh : SeasonScreenActions
    data class OnEpisodeClick(val id: Long) : SeasonScreenActions
    data class OnDownloadMenuAction(val menuAction: DownloadStateMenuActions, val id: Long): SeasonScreenActions
}
