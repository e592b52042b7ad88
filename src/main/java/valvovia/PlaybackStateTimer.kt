/*
 * Adds elapsed wall-clock milliseconds to one atomic counter per TimerState. setState should be
 * called on each transition: it first credits the time since lastTimestamp to the outgoing state,
 * then switches. Counters can be cleared all at once by reset or one at a time by resetForEvent.
 */
package valvovia

import ru.welsavia.channelone.tv1player.tracker.internal.model.TimerState
import ru.welsavia.channelone.tv1player.url.Mustache

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Accumulates the time spent in each playback state.
 */
internal class PlaybackStateTimer : PlaybackTimer {

    var currentState: TimerState = TimerState.INIT_BEFORE_STREAM_REQUEST
    /**
     * Starts equal to the initial state and afterwards tracks the most recent state that was not
     * BUFFERING.
     */
    var lastNonBufferingState: TimerState = currentState
    /**
     * Set at construction, so the first interval is measured from when the object was created.
     */
    var lastTimestamp: Long = System.currentTimeMillis()

    val initBeforeRequestMillis = AtomicLong(0)
    val initBeforeStartMillis = AtomicLong(0)
    val bufferingMillis = AtomicLong(0)
    val stallCount = AtomicInteger(0)
    val adMillis = AtomicLong(0)
    val pausedMillis = AtomicLong(0)
    val mainContentMillis = AtomicLong(0)
    val blackoutMillis = AtomicLong(0)
    val backgroundMillis = AtomicLong(0)

    fun updateTimers() {
        val now = System.currentTimeMillis()
        val delta = now - lastTimestamp
        // A zero or negative delta, such as after the clock moves back, adds nothing, yet
        // lastTimestamp still advances. Going from 1000 to 1250 while PAUSED adds 250 to
        // pausedMillis.
        if (delta > 0) {
            when (currentState) {
                TimerState.INIT_BEFORE_STREAM_REQUEST ->
                    initBeforeRequestMillis.addAndGet(delta)

                TimerState.INIT_BEFORE_STREAM_START ->
                    initBeforeStartMillis.addAndGet(delta)

                TimerState.BUFFERING ->
                    bufferingMillis.addAndGet(delta)

                TimerState.PAUSED ->
                    pausedMillis.addAndGet(delta)

                TimerState.AD ->
                    adMillis.addAndGet(delta)

                TimerState.MAIN_CONTENT ->
                    mainContentMillis.addAndGet(delta)

                TimerState.BLACKOUT ->
                    blackoutMillis.addAndGet(delta)

                TimerState.BACKGROUND ->
                    backgroundMillis.addAndGet(delta)
            }
        }
        lastTimestamp = now
    }

    /**
     * Leaves currentState, lastNonBufferingState and lastTimestamp alone, so the next update still
     * credits the time elapsed since the last timestamp.
     */
    fun reset() {
        initBeforeRequestMillis.set(0)
        initBeforeStartMillis.set(0)
        bufferingMillis.set(0)
        adMillis.set(0)
        pausedMillis.set(0)
        mainContentMillis.set(0)
        stallCount.set(0)
        blackoutMillis.set(0)
        backgroundMillis.set(0)
    }

    /**
     * Clears at most one counter, picked by the event's placeholder. Two placeholders both clear
     * buffering.
     */
    fun resetForEvent(event: Mustache) {
        when (event) {
            Mustache.STREAM_OR_AD_INITIAL_BEFFERING_MSEC -> initBeforeRequestMillis.set(0)
            Mustache.INIT_BEFORE_STREAM_OR_AD_REQUEST_MSEC -> initBeforeStartMillis.set(0)
            Mustache.BUFFERING_SEC -> bufferingMillis.set(0)
            Mustache.BUFFERING_MSEC -> bufferingMillis.set(0)
            Mustache.BUFFERING_COUNT -> stallCount.set(0)
            Mustache.CLIENT_AD_SEC -> adMillis.set(0)
            Mustache.PAUSE_SEC -> pausedMillis.set(0)
            Mustache.CONTENT_SEC -> mainContentMillis.set(0)
            Mustache.BLACKOUT_SEC -> blackoutMillis.set(0)
            else -> Unit // No-op for other events
        }
    }

    fun setState(state: TimerState) {
        // Time is credited before currentState changes, so it is booked to the old state.
        updateTimers()
        currentState = state
        if (state != TimerState.BUFFERING) {
            lastNonBufferingState = state
        }
    }

    companion object
}
