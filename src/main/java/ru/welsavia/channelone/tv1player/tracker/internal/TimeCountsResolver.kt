package ru.welsavia.channelone.tv1player.tracker.internal

import ru.welsavia.channelone.tv1player.url.Mustache

/**
 * Counts how long the player spends in each state (initial buffering, buffering, content, ads,
 * pause, blackout, background) and hands the totals to the trackers as mustache values.
 */
interface TimeCountsResolver {
    fun resetCounter(mustache: Mustache)

    fun buildTimeCounts(): Map<Mustache, String>

    fun onBuffering(isBuffering: Boolean)

    fun onPaused()

    fun onMainContent()

    fun onAdStarted()

    fun onStreamStart()

    fun onStreamStartPending()

    fun onBlackoutStarted()

    fun onStreamEnded()

    fun onBackground()

    fun onClockSync()

    fun onClockReset()

    fun release()
}
