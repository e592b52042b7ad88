package valvovia

import kotlinx.coroutines.CoroutineScope

suspend fun TimedRequestHandler.requestWithCallback(addToFavourites: Boolean, currentTime: Long, setResumeMark: (Boolean, Boolean) -> Unit) {
    if (addToFavourites) {
        repository.addFavorite(currentTime)
    } else {
        repository.removeFavorite(currentTime)
    }

    // Status is re-read after the change. A null data value throws here.
    val status = repository.getFavoriteStatus2(currentTime)
    // The first argument is always false.
    setResumeMark(false, status.data!!.value)
}

suspend fun CoroutineScope.fetchPlayback(source: PlaybackController, epub: ContentType, getVideoResumeData: Long, isDownload: Boolean): Any? {
    // isDownload selects download options instead of playback options.
    return if (isDownload) {
        source.playbackRepository.fetchDownloadOptions(epub, getVideoResumeData)
    } else {
        source.playbackRepository.fetchPlaybackOptions(epub, getVideoResumeData)
    }
}
