/*
 * Sets up DVR playback. Without a DVR stream it reports an error and switches to Loading.
 * Otherwise it makes sure a player exists, resolves the resume position and programme, then either
 * loads the stream or waits on ad events.
 */
package valvovia


import ru.welsavia.channelone.tv1player.player.model.ErrorId
suspend fun TvPlayerController.setupDvrStream(forceReload: Boolean) {
        commandChannel.emit(PlayerEvent2.Previous)

        val config = getPlayerConfiguration()
        if (config.dvrStream == null) {
            reportError(ErrorId.LS, "Failed to get DVR stream")
            changePlaybackMode(PlaybackMode.Loading)
            return
        }

        if (player == null) {
            createPlayer()
        }

        // The position is in milliseconds: a tracked offset is used if there is one, otherwise the
        // programme start, so 3600 s becomes 3600000 ms.
        val resumePosition = seekOffsetTracker.offsetMs
            ?: ((currentProgramState.value as ProgramEntry).period.startSeconds * 1000L)

        scheduleController
            ?.findConfigAt(resumePosition / 1000L)
            .also { updateCurrentProgramme(it) }

        val mappedStreams = this.mappedStreams
        val dvrRequestQueue = mappedStreams?.dvrMappedStreamInfo?.let { it.urlsQueue }

        // A null or empty DVR URL queue goes to observeAdEvents; a queue with any URL starts
        // loading with preAd set.
        if (dvrRequestQueue.isNullOrEmpty()) {
            observeAdEvents(forceReload)
        } else {
            startStreamLoading(preAd = true, forceReload)
        }
    }
