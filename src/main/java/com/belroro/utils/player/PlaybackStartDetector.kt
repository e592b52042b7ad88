/*
 * Watches a Media3 player and turns its raw events into listener callbacks: one timeline-ready
 * signal, user play and pause, and a playback-started signal once the player is ready after a
 * seek. It registers itself with the player on construction, and two flags shared across callbacks
 * decide what gets reported.
 */
package com.belroro.utils.player

import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi

/**
 * Detector for [PlaybackStartDetectorListener.onPlaybackStarted] event.
 */
@UnstableApi
internal class PlaybackStartDetector(
    private val player: Player,
    private val listener: PlaybackStartDetectorListener
) : Player.Listener {

    private var timelineReady = false
    private var seekPending = false

    init {
        player.addListener(this)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Play and pause are reported only for user requests, only after the timeline is ready,
        // and only while no seek is waiting to resume.
        if (timelineReady && reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST && !seekPending) {
            if (playWhenReady) {
                listener.onPlay()
            } else {
                listener.onPause()
            }
            return
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY && seekPending) {
            // started to play after seek
            seekPending = false
            listener.onPlaybackStarted()
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // Recomputed on every discontinuity, so any later non-seek jump clears it. A seek from
        // 10000 to 10030 ms moves only 30 ms, which is not over 50, so it is ignored.
        seekPending =
            reason == Player.DISCONTINUITY_REASON_SEEK && Math.abs(newPosition.positionMs - oldPosition.positionMs) > 50L
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        if (reason != Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE || timelineReady) {
            return
        }
        timelineReady = true
        listener.onTimelineReady()
    }

    companion object {
        private val TAG = PlaybackStartDetector::class.java.simpleName
    }
}
