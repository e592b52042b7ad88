package com.belroro.widget.compose.media

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize

/**
 * [PlayerState] that mirrors [player] into snapshot state through a listener; [reset] detaches it.
 */
internal class PlayerStateImpl(private val player: Player) : PlayerState {

    override var playbackState: Int by mutableStateOf(player.playbackState)
        private set
    override var playWhenReady: Boolean by mutableStateOf(player.playWhenReady)
        private set
    override var playerError: PlaybackException? by mutableStateOf(player.playerError)
        private set
    override var mediaMetadata: MediaMetadata by mutableStateOf(player.mediaMetadata)
        private set
    override var videoSize: VideoSize by mutableStateOf(player.videoSize)
        private set

    private var currentTracks: Tracks by mutableStateOf(player.currentTracks)
    private var currentTimeline: Timeline by mutableStateOf(player.currentTimeline)

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            playbackState = state
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            this@PlayerStateImpl.playWhenReady = playWhenReady
        }

        override fun onPlayerErrorChanged(error: PlaybackException?) {
            playerError = error
        }

        override fun onMediaMetadataChanged(metadata: MediaMetadata) {
            mediaMetadata = metadata
        }

        override fun onVideoSizeChanged(size: VideoSize) {
            videoSize = size
        }

        override fun onTracksChanged(newTracks: Tracks) {
            currentTracks = newTracks
        }

        override fun onTimelineChanged(newTimeline: Timeline, reason: Int) {
            currentTimeline = newTimeline
        }
    }

    init {
        player.addListener(listener)
    }

    override fun getTracks(): Tracks = currentTracks

    override fun getTimeline(): Timeline = currentTimeline

    override fun reset() {
        player.removeListener(listener)
    }
}
