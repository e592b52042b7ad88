/*
 * Reloads the watch context for the video and keeps the old value when the request fails.
 */
package com.belroro.mvvm.video

class PlaybackChangedAction(private val model: VideoInfoViewModel) {

    suspend fun run() {
        val result = model.experienceRepository.getWatchContext(model.videoId)
        if (!result.hasError()) {
            model.watchContext.value = result.data
        }
    }
}
