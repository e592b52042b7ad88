/*
 * Fetches playback options, or download options when isDownload is set, on the IO dispatcher and
 * turns them into a PlayBackEntity for the given type and catalogue. A successful result goes
 * straight to the callback. TV and TV channel entities first get the content id and title added. A
 * failed result is described as a purchase carrying the product ids and is handed to
 * handleResultError, which receives the callback.
 */
package com.belroro.utils

import com.belroro.entity.PlayBackEntity
import com.belroro.repositories.models.ContentAssets
import com.belroro.repositories.models.VideoPurchasesDTO
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PlayBackHelper.runPlayEntity(
    videoType: VideoType,
    catalogue: CatalogueType,
    contentId: Long,
    ids: List<Long>,
    isDownloaded: Boolean,
    contentAssets: ContentAssets?,
    title: String?,
    callback: (PlayBackEntity?) -> Unit,
    isDownload: Boolean,
    showErrorDialog: Boolean
) {
    val result = withContext(Dispatchers.IO) {
        if (isDownload) {
            playBackRepository.getPlayBackDownloadOptions(videoType, contentId)
        } else {
            playBackRepository.getPlayBackOptions(videoType, contentId)
        }
    }
    val playBackEntity = PlayBackEntity.fromPlayBackOptions(
        type = videoType,
        catalogType = catalogue,
        playBackOptions = result.data
    )
    if (!result.hasError()) {
        when (videoType) {
            // For these types the entity takes contentId as its videoId, plus the given title, or
            // an empty string when the title is null.
            VideoType.TV, VideoType.TV_CHANNEL -> {
                callback(
                    playBackEntity.copy(
                        videoId = contentId,
                        title = title ?: ""
                    )
                )
            }

            else -> callback(playBackEntity)
        }
    } else {
        val purchaseVideo = VideoPurchasesDTO(
            videoId = contentId, videoType = videoType, catalogueType = catalogue, productIds = ids
        )
        // Fallback is allowed only for downloaded content, and isMovie holds when either the
        // catalogue is MOVIES or the type is MOVIE.
        handleResultError(
            error = result.error,
            useFallback = isDownloaded,
            contentAssets = contentAssets,
            title = title,
            callback = callback,
            isMovie = catalogue == CatalogueType.MOVIES || videoType == VideoType.MOVIE,
            purchase = purchaseVideo,
            showDialog = showErrorDialog
        )
    }
}
