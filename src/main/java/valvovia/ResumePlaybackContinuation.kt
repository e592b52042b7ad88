package valvovia

/**
 * Resumes a paused player: it ends pause tracking, restarts ad polling, then, by player state,
 * either only logs, resumes normally, or starts a pause-roll first. Live uses pauseRollUrls and
 * the "pauseroll" item name with playPauseroll. Catchup and Timeshift use the catchup variants and
 * also call playWithDefaults. Afterwards it restores the Timeshift or Catchup position and
 * restarts ad refresh.
 */
suspend fun resume(playbackController: PlayerCore): Unit = with(playbackController) {
    val eventTracker = eventTracker
    val playStartReason = playStartReason
    val engine = engine
    val stateHolder = stateHolder
    eventTracker?.reportPauseEnd()
    adScheduler?.startPolling()
    when (stateHolder.state) {
        is PlayerState.Ended, is PlayerState.Failed,
        is PlayerState.Idle, is PlayerState.Preparing,
        -> {
            AdLogger.debug(stateHolder.state.toString())
        }

        is PlayerState.Live -> {
            val pauseTime = lastStopTimeMs
            val ds = playerDataSource
            // A pause-roll is eligible when the delay is not 0 (or there is no data source), a
            // stop time was recorded, and enough time has passed. For example, delay 5000, stopped
            // at 10000 and now 16000 gives 6000 >= 5000. With no data source the delay counts as
            // 0.
            val shouldPlayPauseroll = (ds == null || ds.pauseRollDelay != 0) &&
                pauseTime > 0 && (System.currentTimeMillis() - pauseTime >= (ds?.pauseRollDelay ?: 0))

            if (shouldPlayPauseroll) {
                val hasUrls = ds?.pauseRollUrls?.isNotEmpty() == true
                val hasPreroll = hasUrls || streamInfo?.visibleItems?.count { it?.b() == "pauseroll" }?.let { it > 0 } == true
                
                if (hasPreroll && shouldShowAd()) {
                    // Clearing the stop time keeps the next resume from playing the same
                    // pause-roll unless a new stop time is set.
                    lastStopTimeMs = 0L
                    engine.playPauseroll()
                } else {
                    playStartReason.set(PlaybackStartReason.PLAYBACK_RESUMED)
                }
            } else {
                playStartReason.set(PlaybackStartReason.PLAYBACK_RESUMED)
            }
        }
        is PlayerState.Catchup, is PlayerState.Timeshift -> {
            val ds = playerDataSource
            val pauseTime = lastStopTimeMs
            val prerollDelayShowing = (ds == null || ds.pauseRollDelay != 0) &&
                pauseTime > 0 && (System.currentTimeMillis() - pauseTime >= (ds?.pauseRollDelay ?: 0))

            if (prerollDelayShowing) {
                val hasUrls = ds?.catchupPauseRollUrls?.isNotEmpty() == true
                val hasPreroll = hasUrls || streamInfo?.visibleItems?.count { it?.b() == "catchup_pauseroll" }?.let { it > 0 } == true

                if (hasPreroll && shouldShowAd()) {
                    lastStopTimeMs = 0L
                    engine.playCatchupPauseroll()
                } else {
                    playStartReason.set(PlaybackStartReason.PLAYBACK_RESUMED)
                }
            } else {
                playStartReason.set(PlaybackStartReason.PLAYBACK_RESUMED)
            }
            playWithDefaults(true, false)
        }
    }

    // These checks read playerState, not the stateHolder.state used above.
    if (playerState is PlayerState.Timeshift) {
        positionTracker.seekPosition?.let { seekTo(it.toLong()) }
    }
    if (playerState is PlayerState.Catchup) {
        positionTracker.resumePosition?.let {
            resumePositionMs = it.toLong()
            player.seekPositionMs = resumePositionMs
            player.applySeekPosition()
        }
    }
    analytics.stopPlayback()
    adScheduler?.run {
        stopRefresh()
        startRefresh()
    }
}
