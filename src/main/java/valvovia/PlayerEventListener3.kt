/*
 * Reacts to player callbacks by changing shared flags on PlayerController2 and publishing events
 * through the global buses. It handles the buffering indicator, the track and subtitle setup after
 * a refresh, the Idle state at the end, error recovery and the position and resolution updates.
 * The fields it reads and writes (prepared, autoPlay, tunneling, selectedTrack, pendingEvents) are
 * shared with the controller. Post-refresh setup runs only while the load state is Refreshing and
 * playback reaches READY.
 */
package valvovia

import ru.welsavia.channelone.tv1player.player.model.LoadControlsProperties
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException

class PlayerEventListener3(
    val player: PlayerController2,
    val scope: LoadControlsProperties) : PlayerListener2 {

    /**
     * Re-emits the currently selected subtitle track each time playback starts, so listeners stay
     * in sync after a pause or a refresh.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        player.dataSourceListener?.onPlayingChanged(isPlaying)
        if (isPlaying) {
            player.selectedTrack?.let {
                EventBusHolder.emit(SubtitleChangedEvent(true, it))
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // prepared marks that buffering was reported. The else branch clears it only once, so
        // setBufferingState(false) goes out once per buffering episode and never during a refresh.
        if (playbackState == Player.STATE_BUFFERING && player.playerState.loadState() != LoadState.Refreshing) {
            player.prepared = true
            player.secondaryListener?.setBufferingState(true)
            player.secondaryListener?.getPlayerSettings()
        } else {
            if (player.prepared) {
                player.prepared = false
                player.secondaryListener?.setBufferingState(false)
                player.secondaryListener?.getPlayerSettings()
            }
        }
        if (player.playerState.loadState() == LoadState.Refreshing) {
            if (playbackState == Player.STATE_READY) {
                // Setting the load state to Empty first makes later READY callbacks skip this
                // whole setup block.
                player.updatePlaybackState(player.playerState.withLoadState(LoadState.Empty))
                DurationEvents.state.updateState(null, DurationChanged(player.player?.duration ?: 0L))
                val audioTracks = player.getAudioTracks()
                // When there are no audio tracks, the quality list falls back to the PageState
                // default list.
                val quality = if (audioTracks.isNotEmpty()) {
                    QualityListFactory.fromTracks(audioTracks)
                } else PageState.fallback.list()
                AppScopes2.state.updateState(null, AvailableQualitiesChanged(quality))

                val textTracks = player.getTextTracks()
                EventBusHolder.emit(AvailableSubtitlesChangedEvent(textTracks))

                val pendingSubtitlesQueue = player.pendingEvents
                // On the first autoplay, every non-empty text renderer is disabled and its
                // overrides are cleared, and the current tunneling flag is kept. selectedTrack is
                // cleared and autoPlay is reset, so the reselection below finds no requested
                // track.
                if (player.autoPlay) {
                    player.trackSelector.mappedTrackInfo?.let { mappedTrackInfo ->
                        for (i in 0 until mappedTrackInfo.rendererCount) {
                            val trackGroups =  mappedTrackInfo.rendererTrackGroups[i]
                            if (trackGroups.length == 0) continue
                            if (player.player?.getRendererType(i) == C.TRACK_TYPE_TEXT) {
                                val trackSelector = player.trackSelector
                                val builder = trackSelector.buildUponParameters()
                                builder.tunnelingEnabled = player.tunneling
                                builder.setRendererDisabled(i, true)
                                builder.clearSelectionOverrides(i)
                                trackSelector.setParameters(TrackSelectorParameters(builder))
                                player.selectedTrack = null
                            }
                        }
                        player.autoPlay = false
                    }
                }

                // selection language preferences
                pendingSubtitlesQueue.clear()
                // The queue is refilled with the current text tracks and polled until it reaches
                // the previously selected track. That track is reselected only if it still exists;
                // if there is no match, the loop simply drains the queue.
                pendingSubtitlesQueue.addAll(textTracks)
                val requestLang = player.selectedTrack
                if (requestLang != null && textTracks.isNotEmpty()) {
                    while (pendingSubtitlesQueue.isNotEmpty()) {
                        if (requestLang == pendingSubtitlesQueue.poll()) {
                            player.selectTextTrack(requestLang)
                            break
                        }
                    }
                }
            }
        }
        // Ending playback publishes the current state with the load state set to Idle.
        if (playbackState == Player.STATE_ENDED) {
            PlayerStateEvents.state.updateState(null, PlayerStateChanged(player.playerState.withLoadState(LoadState.Idle)))
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        val isExoError = error is ExoPlaybackException
        // On an Exo error with tunneling on, tunneling is turned off for good and the player is
        // reset and then moved to Refreshing. It is re-prepared from the stored config with the
        // pending seek, and the preferred size defaults to 10000 on each side. Without a
        // mediaConfig it returns after the reset.
        if (isExoError && player.tunneling) {
            player.tunneling = false
            val trackSelector = player.trackSelector
            val builder = trackSelector.buildUponParameters()
            builder.tunnelingEnabled = player.tunneling
            trackSelector.setParameters(TrackSelectorParameters(builder))
            val currentState = player.playerState
            val newState = currentState.withLoadState(LoadState.Refreshing)
            player.updatePlaybackState(PlayerState3.Reset(LoadState.Stopped))
            player.updatePlaybackState(newState)
            val config = player.mediaConfig ?: return
            val nextState = newState.withLoadState(LoadState.Refreshing)
            val width = player.preferredWidth ?: 10000
            val height = player.preferredHeight ?: 10000
            val track = player.trackSelectionParams
            val progress = player.pendingSeekPosition
            player.prepare(true, config, player.drmConfig, scope, nextState, width, height, track, progress)
            return
        }
        // Errors raised while the player is preparing are kept in pendingError instead of being
        // handled right away.
        if (player.playerState is PlayerState3.Preparing) {
            player.pendingError = error
            return
        }
        player.handleError(error)
    }

    override fun onTimelineChanged(timeline: EmptyTimeline, reason: Int) {
        // Empty timelines are ignored. Any pending seek is applied before the absolute position is
        // read and published.
        if (timeline.isEmpty()) return
        val seek = player.pendingSeekPosition
        if (seek != null) {
            player.applyPendingSeek()
        }
        if (!player.bandwidthReported) {
            player.bandwidthReported = true
        }
        val position = player.getAbsolutePosition(timeline)
        position?.let { PositionEvents.events.publish(PositionChanged(it)) }
    }

    override fun onVideoSizeChanged(size: VideoSize2) {
        // Zero-sized reports are skipped. Rotation is read on the application thread and defaults
        // to 0 when there is no player or format.
        if (size.width > 0 && size.height > 0) {
            val rotation = player.player?.let {
                it.verifyApplicationThread()
                it.videoFormat?.rotationDegrees ?: 0
            } ?: 0
            // Swap the sides when the video is rotated by a quarter turn.
            val resolution = if (rotation == 90 || rotation == 270) size.height to size.width else size.width to size.height
            // For example, a 1920x1080 frame rotated by 90 degrees is published as 1080x1920.
            val videoResolution = Resolution(resolution.first, resolution.second)
            VideoEvents.state.updateState(null, ResolutionChanged(videoResolution.width, videoResolution.height))
        }
    }
}
