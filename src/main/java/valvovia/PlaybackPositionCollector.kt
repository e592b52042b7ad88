/*
 * Receives playback position events and passes each valid position to the ad-related parts of an
 * AdPlaybackController. A negative position only resets the ad bracket resolver. Otherwise the
 * stream timestamp is the stream's start time plus the position. That timestamp feeds the stats
 * parameters, the ad session's clock offset, the position tracker and the midroll scheduler. When
 * midrolls are allowed and no midroll job is set, the collector picks the first sorted ad
 * injection whose lead-in window covers the timestamp and launches its playback. adTrackerState is
 * a shared flag, so the first live timestamp is recorded only once.
 */
package valvovia

import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.ad.AdInjectionComparator
import ru.welsavia.channelone.tv1player.api.entries.AdInjection
import kotlinx.coroutines.flow.FlowCollector

/**
 * allowMidrolls gates both the capture of the first live position and all midroll scheduling.
 */
internal class PlaybackPositionCollector(
    val player: AdPlaybackController,
    val adTrackerState: ChangeFlag,
    val allowMidrolls: Boolean,
) : FlowCollector<PlaybackPositionEvent> {

    override suspend fun emit(value: PlaybackPositionEvent) {
        when (value) {
            // Without a position, nothing is updated.
            PositionUnavailable -> {}
            is PositionUpdate -> {
                val position = value.position
                if (position < 0L) {
                    // Every negative position is reported as -1 and stops all further processing.
                    player.adBracketResolver.update(-1L)
                    return
                }
                val dataSource = player.playerDataSource
                val playerController = player.playerController
                val statsReporter = player.statsReporter
                val midrollScheduler = player.midrollScheduler
                // Without a data source or stream info the offset is 0, so the stream timestamp
                // equals the raw position.
                val startTimeMs = dataSource?.streamInfo?.startTimeMs ?: 0L
                // A start of 1_000_000 ms with a position of 5_000 gives 1_005_000.
                val streamPosition = startTimeMs + position
                if (statsReporter != null) {
                    val params = statsReporter.params
                    if (streamPosition > 0L) {
                        val values = params.values
                        values[StatsParam.STREAM_TS_MSEC] = streamPosition.toString()
                        // Integer division truncates: 1_005_999 ms gives "1005".
                        values[StatsParam.STREAM_TS] = (streamPosition / 1000L).toString()
                    }
                }
                if (statsReporter != null) {
                    // The cast requires a PlayerControllerImpl; any other type throws
                    // ClassCastException.
                    val videoPlayer = (playerController as PlayerControllerImpl).player
                    val bitrate = if (videoPlayer != null) {
                        videoPlayer.verifyThread()
                        videoPlayer.videoFormat?.bitrate ?: 0
                    } else {
                        0
                    }
                    // Divided by 1000 and truncated, so 2_500_999 is stored as "2500".
                    statsReporter.params.values[StatsParam.BITRATE] = (bitrate / 1000).toString()
                }
                val videoPlayer = (playerController as PlayerControllerImpl).player
                val bitrate = if (videoPlayer != null) {
                    videoPlayer.verifyThread()
                    videoPlayer.videoFormat?.bitrate ?: 0
                } else {
                    0
                }
                // Computed again outside the stats branch, so the scheduler gets a bitrate even
                // when statsReporter is null.
                midrollScheduler.bitrateKbps = bitrate / 1000
                if (player.playbackMode() is PlaybackMode.Live) {
                    System.currentTimeMillis()
                    // The shared flag ensures firstPositionMs is recorded only at the first live
                    // position.
                    if (!adTrackerState.isSet && allowMidrolls) {
                        adTrackerState.isSet = true
                        player.firstPositionMs = streamPosition
                    }
                }
                player.adBracketResolver.update(position)
                val adSession = player.adSession
                if (adSession != null) {
                    // The gap between the wall clock and the stream timestamp, letting the session
                    // convert between the two.
                    adSession.clockOffsetMs = System.currentTimeMillis() - streamPosition
                    // Launched in the session's scope, so emit does not wait for it.
                    adSession.launch { adSession.onStreamPosition(streamPosition) }
                }
                val positionTracker = player.positionTracker
                if (positionTracker != null) {
                    positionTracker.positionMs = streamPosition
                }
                // A zero stream timestamp never triggers midrolls.
                if (allowMidrolls && streamPosition != 0L && player.midrollsEnabled()) {
                    val currentAdSession = player.adSession
                    // Proceeds only when no ad is active, injections exist and the player is not
                    // stopped.
                    if ((if (currentAdSession != null) !currentAdSession.adActive else true) &&
                        player.adInjections.isNotEmpty() &&
                        player.playerState() != PlayerState.Stopped
                    ) {
                        val injections = player.adInjections
                        val modeSource = player.modeSource
                        // Catchup and timeshift modes get CATCHUP_MIDROLL; every other mode gets
                        // MIDROLL.
                        val adType = if (PlaybackModeSource.currentMode(modeSource) !is PlaybackMode.Catchup &&
                            PlaybackModeSource.currentMode(modeSource) !is PlaybackMode.Timeshift
                        ) {
                            AdBreakType.MIDROLL
                        } else {
                            AdBreakType.CATCHUP_MIDROLL
                        }
                        val firstPositionMs = player.firstPositionMs
                        // While a job is set, no new injection is considered.
                        if (midrollScheduler.midrollJob == null) {
                            // Keeps injections that end after the last shown one and start no
                            // earlier than the data source's start offset plus the first recorded
                            // position.
                            val candidates = injections.filter { injection: AdInjection ->
                                injection.endTimeMs() > midrollScheduler.lastShownEndMs &&
                                    injection.startTimeMs() >= midrollScheduler.playerDataSource.startOffsetMs + firstPositionMs
                            }
                            // Pick the first injection whose lead-in window contains the current position
                            val nextInjection = candidates.sortedWith(AdInjectionComparator()).firstOrNull { injection ->
                                val leadTimeMs = midrollScheduler.settings.midrollPrepareSeconds * 1000L
                                // With a 10-second lead, an injection running from 100_000 to
                                // 130_000 matches timestamps from 90_000 through 129_999.
                                !(injection.startTimeMs() - leadTimeMs > streamPosition || streamPosition >= injection.endTimeMs())
                            }
                            if (nextInjection != null) {
                                midrollScheduler.midrollJob?.cancel(null)
                                midrollScheduler.midrollJob = midrollScheduler.launch(CoroutineContexts.background) {
                                    // Uses the timestamp captured at launch, not a later one.
                                    midrollScheduler.playMidroll(adType, nextInjection, streamPosition)
                                }
                            }
                        }
                    }
                }
                // Stores the raw position, not the stream timestamp; negative positions returned
                // earlier and never reach this line.
                midrollScheduler.lastPositionMs = position
            }
        }
    }
}
