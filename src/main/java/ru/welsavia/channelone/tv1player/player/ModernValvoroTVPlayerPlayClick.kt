/*
 * Handles resuming playback after a play press. It ends pause tracking and then branches on the
 * content mode. Blocked, advert and null modes do nothing, while main and catch-up modes may show
 * a pauseroll after a long enough stop. Catch-up modes also reload the source and seek to the
 * saved position, and then auto-switch and heartbeat restart.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.tracker.internal.HeartbeatTracker
import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.welsavia.channelone.tv1player.util.Loggi

internal suspend fun ModernValvoroTVPlayer.onPlayClick() {
    val player = videoPlayer
    val adManager = adManager
    val manager = contentModeManager

    statisticTracker?.trackPauseEnd()

    when (val contentType = manager.toContentType()) {
        is VideoPlayer.ContentType.NULL -> {
            /* Just skip and don't call click mid or post roll */
            Loggi.d("content type", contentType.toString())
        }

        is VideoPlayer.ContentType.RESTRICTION,
        is VideoPlayer.ContentType.ADVERT,
        is VideoPlayer.ContentType.GEO_BLOCKED -> {
            /* Just skip and don't call click mid or post roll */
            Loggi.d("content type", contentType.toString())
        }

        is VideoPlayer.ContentType.MAIN -> {
            // This needs a nonzero delay, a recorded stop time, that delay passed since the stop,
            // and pauseroll URLs or an EPG position of type pauseroll. With a 5000 ms delay and a
            // stop 7000 ms ago, it qualifies.
            val canInvokePauseroll = lastStopTime.let { timestamp ->
                playerDataSource.pauseRollDelay != 0L && timestamp > 0 && System.currentTimeMillis() - timestamp >= playerDataSource.pauseRollDelay &&
                        (playerDataSource.pauserollUrls.isNotEmpty() || epgProvider?.run { adPositions?.any { it?.type == "pauseroll" } } == true)
            }
            if (canInvokePauseroll && isCurrentProgramPlayable()) {
                // Resetting the stop time to zero fails the timestamp > 0 check, so one pause
                // cannot give a second pauseroll.
                lastStopTime = 0
                adManager.invokePauseroll()
            }
        }

        is VideoPlayer.ContentType.DVR,
        is VideoPlayer.ContentType.VOD -> {
            // This uses the same rule as the main branch, but with the catch-up URLs and the
            // catchup_pauseroll position type.
            val canInvokePauseroll = lastStopTime.let { timestamp ->
                playerDataSource.pauseRollDelay != 0L && timestamp > 0 && System.currentTimeMillis() - timestamp >= playerDataSource.pauseRollDelay &&
                        (playerDataSource.catchupPauserollUrls.isNotEmpty() || epgProvider?.run { adPositions?.any { it?.type == "catchup_pauseroll" } } == true)
            }
            if (canInvokePauseroll && isCurrentProgramPlayable()) {
                lastStopTime = 0
                adManager.invokePauserollDvr()
            }

            setSource(true, false)
        }

        else -> throw NoWhenBranchMatchedException()
    }

    // Restore the saved catch-up position
    if (player.contentType is VideoPlayer.ContentType.DVR ||
        player.contentType is VideoPlayer.ContentType.VOD
    ) {
        // This checks the player's own content type, and seeks only when a saved position exists.
        catchUpPositionManager.get()?.let(::seekTo)
    }

    viewModel.ensureTvShowAutoSwitch()

    heartbeatTracker?.let {
        HeartbeatTracker.stopHeartbeatTns()
        it.startHeartbeatTns()
    }
}
