package com.belroro.utils.player

/**
 * A listener to notify about the playback state change.
 */
internal interface PlaybackStartDetectorListener {

    /**
     * Invoked when a timeline is changed.
     */
    fun onTimelineReady()

    /**
     * Invoked when the player has been paused.
     */
    fun onPause()

    /**
     * Invoked when the player has started the playback.
     */
    fun onPlay()

    /**
     * Invoked when the player has started the playback.
     */
    fun onPlaybackStarted()
}
