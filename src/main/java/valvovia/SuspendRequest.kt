/*
 * Adds or removes a favourite and reports the refreshed status through a callback. Separately, it
 * picks download or streaming playback options for a video.
 */
package valvovia

import com.belroro.repositories.models.VideoType as ContentType
import com.belroro.utils.FavouritesHelper as TimedRequestHandler
import com.belroro.utils.PlayBackHelper as PlaybackController
import kotlinx.coroutines.CoroutineScope

suspend fun TimedRequestHandler.requestWithCallback(addToFavourites: Boolean, currentTime: Long, setResumeMark: (Boolean, Boolean) -> Unit) {
    if (addToFavourites) {
        favoritesRepository.addToFavorite(currentTime)
    } else {
        favoritesRepository.deleteFavorite(currentTime)
    }

    val status = favoritesRepository.getFavoriteStatus(currentTime)
    // The first argument is always false; status.data!! throws if the status response has no data.
    setResumeMark(false, status.data!!.status)
}

/**
 * isDownload selects download options over streaming options; both results are returned untyped.
 */
suspend fun CoroutineScope.fetchPlayback(source: PlaybackController, epub: ContentType, getVideoResumeData: Long, isDownload: Boolean): Any? {
    return if (isDownload) {
        source.playBackRepository.getPlayBackDownloadOptions(epub, getVideoResumeData)
    } else {
        source.playBackRepository.getPlayBackOptions(epub, getVideoResumeData)
    }
}
