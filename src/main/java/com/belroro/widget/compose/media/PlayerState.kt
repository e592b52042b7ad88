/*
 * Declares a read-only view of a Media3 player's state for Compose callers. Playback state,
 * play-when-ready, error, metadata and video size are properties. Current tracks and timeline come
 * through functions, and reset clears the held state.
 */
package com.belroro.widget.compose.media

import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize

interface PlayerState {
    /** @see[Player.getPlaybackState] */
    val playbackState: Int
    /** @see[Player.getPlayWhenReady] */
    val playWhenReady: Boolean
    /** @see[Player.getPlayerError] */
    val playerError: PlaybackException?
    /** @see[Player.getMediaMetadata] */
    val mediaMetadata: MediaMetadata
    /** @see[Player.getVideoSize] */
    val videoSize: VideoSize

    /** @see[Player.getCurrentTracks] */
    fun getTracks(): Tracks
    /** @see[Player.getCurrentTimeline] */
    fun getTimeline(): Timeline

    /** Resets the state. */
    fun reset()
}
