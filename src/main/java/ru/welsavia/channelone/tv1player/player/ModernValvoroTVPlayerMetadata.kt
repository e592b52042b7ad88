/*
 * Keeps the player's helpers in step with the stream position by collecting metadata events from a
 * shared bus. Each non-negative timestamp is shifted by the source's EPG start time into an
 * absolute stream time, which goes to statistics, the overlay and restrictions. The raw timestamp
 * drives the ad playheads. When midrolls are enabled, the same event decides whether to try a
 * midroll.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.welsavia.channelone.tv1player.url.Mustache
import ru.welsavia.channelone.tv1player.util.MetadataStateBus

private suspend fun ModernValvoroTVPlayer.setupMetadataListener(adMidrollEnabled: Boolean) {
    MetadataStateBus.metadataStateFlow.collect { state ->
        when (state) {
            is MetadataState.MetadataChanged -> {
                val timestamp = state.timestamp
                // A negative timestamp sets the bracket playhead to -1 and skips every other
                // update for this event, including the ad manager playhead.
                if (timestamp < 0) {
                    adBracketsResolver.updateMediaPlayhead(-1)
                    return@collect
                }

                val adManager = adManager
                val statisticTracker = statisticTracker
                val player = videoPlayer

                // For example, an EPG start of 1000 s plus a timestamp of 30 gives a stream time
                // of 1030 s.
                val epgTimestampStream = playerDataSource.sourceInfo.epgStreamTimeSeconds + timestamp

                statisticTracker?.setEpgStreamTimestamp(epgTimestampStream)
                statisticTracker?.setStreamBitrate(player.bitrate / 1000)

                adManager.adBitrate = player.bitrate / 1000

                if (playerDataSource.drmInfo?.drmScheme != null) {
                    statisticTracker?.setDrmSystemName(playerDataSource.drmInfo.drmScheme)
                    statisticTracker?.putMustacheValue(Mustache.DRM, "1")
                }

                if (player.contentType is VideoPlayer.ContentType.MAIN) {
                    // This works back to the clock time at which the stream time was zero. At a
                    // clock of 2,000,000 ms and a stream time of 1030 s, startTime becomes 970,000
                    // ms.
                    startTime = System.currentTimeMillis() - epgTimestampStream * 1000
                }

                // тайм-ли для оболочек (рекламы)
                adBracketsResolver.updateMediaPlayhead(timestamp)

                // для Overlay
                tvisSdk?.setStreamTimestamp(epgTimestampStream)

                // для блокировок
                restrictionsResolver?.apply {
                    streamTimestamp = epgTimestampStream
                }

                // для вызова миднролла
                if (adMidrollEnabled && epgTimestampStream != 0L) {
                    // A midroll needs the time in ms since startTime to exceed the paused duration
                    // plus the configured midroll timeout, and the current program must be
                    // playable.
                    val mediaAttemptTime = System.currentTimeMillis() - startTime
                    val midrollRestoredTime =
                        pausedDuration + playerDataSource.adMidrollTimeout

                    if (mediaAttemptTime > midrollRestoredTime && isCurrentProgramPlayable()) {
                        val isAdVisible = tvisSdk?.adVisible == true
                        if (!isAdVisible) {
                            // A midroll is tried only when injections are queued and playback is
                            // not paused, and DVR and VOD modes use the catch-up midroll type.
                            if (adInjections.isNotEmpty() && player.currentState != VideoPlayer.State.PAUSED) {
                                val adMidrollType = when (contentModeManager.toContentType()) {
                                    is VideoPlayer.ContentType.DVR,
                                    is VideoPlayer.ContentType.VOD -> AdType.CATCHUP_MIDROLL
                                    else -> AdType.MIDROLL
                                }

                                adManager.tryInvokeMidroll(epgTimestampStream, adInjections, adMidrollType)
                            }
                        }
                    }
                }

                adManager.mediaPlayhead = timestamp
            }
            is MetadataState.Empty -> Unit
        }
    }
}
