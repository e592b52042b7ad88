/*
 * Holds one immutable snapshot of the title screen, with defaults that describe an empty screen
 * that has not loaded. Being a data class, it can be changed only by making a new copy.
 */
package com.belroro.compose.video.title

import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.HboProductItem
import com.belroro.repositories.models.Video
import com.belroro.repositories.models.WatchContext

data class TitleScreenState(
    val isRefreshing: Boolean = false,
    val isLoaded: Boolean = false,
    val internetProblem: NetErrorType = NetErrorType.NO_ERROR,
    val isProxy: Boolean = false,
    val video: Video = Video.EMPTY,
    val selectedSeason: Int = 0,
    val episodeLineScrollPosition: Int = 0,
    val watchContext: WatchContext = WatchContext.EMPTY,
    val isFavourite: Boolean = false,
    val isLiked: Boolean? = null,
    val downloadItem: DownloadItem = DownloadItem.EMPTY,
    val canDownload: Boolean = true,
    val hboBannerVisible: Boolean = false,
    val hboProducts: List<HboProductItem> = emptyList(),
    val watchHboLink: String = "",
)
