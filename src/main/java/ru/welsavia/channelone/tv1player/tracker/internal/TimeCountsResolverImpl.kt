/*
 * Tracks how long playback spends in each timer state and turns the totals into mustache values
 * for tracking URLs. Each state-change call first adds the time since the last change to the
 * counter of the state being left, then switches state. buildTimeCounts does the same accumulation
 * before reading, so time in the current state is included. Buffering remembers the state it
 * interrupted, so its end can return there.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.roundToInt
import ru.welsavia.channelone.tv1player.tracker.internal.model.TimerState
import ru.welsavia.channelone.tv1player.url.Mustache
import ru.welsavia.channelone.tv1player.url.Mustache.*

internal class TimeCountsResolverImpl : TimeCountsResolver {
    private val initialBufferingMs = AtomicLong(0L)
    private val initBeforeStreamStartMs = AtomicLong(0L)
    private val bufferingMs = AtomicLong(0L)
    private val bufferingCount = AtomicInteger(0)
    private val adMs = AtomicLong(0L)
    private val pauseMs = AtomicLong(0L)
    private val contentMs = AtomicLong(0L)
    private val blackoutMs = AtomicLong(0L)
    private val backgroundMs = AtomicLong(0L)

    // Starts in INIT_BEFORE_STREAM_REQUEST with the clock set at construction, so time before the
    // first call goes to initialBufferingMs.
    private var currentState: TimerState = TimerState.INIT_BEFORE_STREAM_REQUEST
    private var lastNonBufferingState: TimerState = currentState
    private var stateStartMs: Long = System.currentTimeMillis()

    // BUFFERING_MSEC and BUFFERING_SEC clear the same counter. Any mustache not listed is ignored.
    override fun resetCounter(mustache: Mustache) {
        when (mustache) {
            STREAM_OR_AD_INITIAL_BEFFERING_MSEC -> initialBufferingMs.set(0)

            INIT_BEFORE_STREAM_OR_AD_REQUEST_MSEC -> initBeforeStreamStartMs.set(0)

            BUFFERING_MSEC,
            BUFFERING_SEC -> bufferingMs.set(0)

            CLIENT_AD_SEC -> adMs.set(0)

            CONTENT_SEC -> contentMs.set(0)
            PAUSE_SEC -> pauseMs.set(0)
            BUFFERING_COUNT -> bufferingCount.set(0)
            BLACKOUT_SEC -> blackoutMs.set(0)
            else -> {}
        }
    }

    override fun buildTimeCounts(): Map<Mustache, String> {
        accumulateElapsed()

        val bufferingMs = this.bufferingMs.get()
        // roundToInt rounds to the nearest value, so 1499 ms gives 1 and 1500 ms gives 2. The
        // other second values below use integer division, so 1999 ms gives 1.
        val bufferingSeconds = (bufferingMs / 1000.0).roundToInt()

        return mapOf(
            INIT_BEFORE_STREAM_OR_AD_REQUEST_MSEC to initBeforeStreamStartMs.get().toString(),
            STREAM_OR_AD_INITIAL_BEFFERING_MSEC to initialBufferingMs.get().toString(),
            BUFFERING_SEC to bufferingSeconds.toString(),
            BUFFERING_MSEC to bufferingMs.toString(),
            BUFFERING_COUNT to bufferingCount.get().toString(),
            CONTENT_SEC to (contentMs.get() / 1_000).toString(),
            CLIENT_AD_SEC to (adMs.get() / 1_000).toString(),
            PAUSE_SEC to (pauseMs.get() / 1_000).toString(),
            BLACKOUT_SEC to (blackoutMs.get() / 1_000).toString()
        )
    }

    override fun onBuffering(isBuffering: Boolean) {
        if (isBuffering) {
            setState(TimerState.BUFFERING)
            // Each true call is counted, even while already buffering, because setState does not
            // check for a repeat.
            bufferingCount.incrementAndGet()
        } else {
            // Ends buffering by returning to the state it interrupted.
            setState(lastNonBufferingState)
        }
    }

    override fun onPaused() = setState(TimerState.PAUSED)

    override fun onMainContent() = setState(TimerState.MAIN_CONTENT)

    override fun onAdStarted() = setState(TimerState.AD)

    override fun onStreamStart() = setState(TimerState.INIT_BEFORE_STREAM_START)

    override fun onStreamStartPending() {
        setState(TimerState.INIT_BEFORE_STREAM_START)
    }

    override fun onBlackoutStarted() = setState(TimerState.BLACKOUT)

    // Clears the counters without accumulating or changing state, so the current state keeps
    // timing from its earlier start.
    override fun onStreamEnded() = resetCounters()

    override fun onBackground() {
        // Accumulates and then clears everything, so time up to backgrounding is discarded.
        // BACKGROUND also becomes the state that an end of buffering returns to.
        accumulateElapsed()
        resetCounters()
        currentState = TimerState.BACKGROUND
        if (currentState != TimerState.BUFFERING) lastNonBufferingState = currentState
    }

    // Restarts the current interval without accumulating, which drops the time since the last
    // change.
    override fun onClockSync() {
        stateStartMs = System.currentTimeMillis()
    }

    // Same effect as onClockSync.
    override fun onClockReset() {
        stateStartMs = System.currentTimeMillis()
    }

    private fun accumulateElapsed() {
        val now = System.currentTimeMillis()
        // A negative gap, such as when the wall clock moves back, counts as 0. For example, AD
        // entered at 10000 with now at 13500 adds 3500 to adMs.
        val elapsed = (now - stateStartMs).takeIf { it > 0 } ?: 0L
        when (currentState) {
            TimerState.BUFFERING -> bufferingMs.addAndGet(elapsed)
            // INIT_BEFORE_STREAM_START time goes to initBeforeStreamStartMs, while
            // INIT_BEFORE_STREAM_REQUEST time goes to initialBufferingMs.
            TimerState.INIT_BEFORE_STREAM_START -> initBeforeStreamStartMs.addAndGet(elapsed)
            TimerState.INIT_BEFORE_STREAM_REQUEST -> initialBufferingMs.addAndGet(elapsed)
            TimerState.AD -> adMs.addAndGet(elapsed)
            TimerState.MAIN_CONTENT -> contentMs.addAndGet(elapsed)
            TimerState.PAUSED -> pauseMs.addAndGet(elapsed)
            TimerState.BLACKOUT -> blackoutMs.addAndGet(elapsed)
            TimerState.BACKGROUND -> backgroundMs.addAndGet(elapsed)
        }
        // Moving the start forward keeps the same span from being counted twice.
        stateStartMs = now
    }

    private fun resetCounters() {
        initialBufferingMs.set(0L)
        initBeforeStreamStartMs.set(0L)
        bufferingMs.set(0L)
        adMs.set(0L)
        pauseMs.set(0L)
        contentMs.set(0L)
        bufferingCount.set(0)
        blackoutMs.set(0L)
        backgroundMs.set(0L)
    }

    override fun release() {
        resetCounters()
    }

    private fun setState(newState: TimerState) {
        accumulateElapsed()
        currentState = newState

        // BUFFERING is never stored here, so the end of buffering always lands on a non-buffering
        // state.
        if (currentState != TimerState.BUFFERING) {
            lastNonBufferingState = currentState
        }
    }
}
