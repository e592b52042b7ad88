package com.belroro.mvvm.video

class PlaybackChangedAction(private val model: VideoInfoViewModel) {

    suspend fun run() {
        val result = model.experienceRepository.fetchPlaybackExperience(model.videoId)
        if (!result.isSuccess()) {
            model.watchContext.value = result.data
        }
    }
}
