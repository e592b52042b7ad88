/*
 * Actions the kids home content sends to its view model: refresh, retry, next page, the
 * allow-location tap, and a video tap with its grid index.
 */
package com.belroro.compose.kids.home

import com.belroro.repositories.models.VideoData

sealed interface KidsHomeScreenActions {
    data object OnRefresh : KidsHomeScreenActions
    data object OnRetry : KidsHomeScreenActions
    data object LoadNextPage : KidsHomeScreenActions
    data object OnAllowLocation : KidsHomeScreenActions
    data class OnItemClick(val video: VideoData, val index: Int) : KidsHomeScreenActions
}
