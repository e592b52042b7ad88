/*
 * Runs a millisecond timer for the banner indicator. setBannerDelay stores the new delay, stops
 * any running ticker and writes the delay into the state. Unless skipLoop is set, it then launches
 * a loop on Dispatchers.Default that adds 10 to elapsed every 10 ms while not paused. Each tick
 * publishes elapsed as progress. When elapsed reaches the delay, the ticker resets it and sends
 * ScrollNext on events. onPause freezes the ticks and remembers elapsed so the next setBannerDelay
 * keeps it; onResume lets the ticks continue.
 */
package com.belroro.compose.general.banner

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.belroro.mvvm.BaseViewModel

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The class is also a lifecycle observer, so it must be registered with a lifecycle for onPause
 * and onResume to take effect.
 */
class GeneralBannerIndicatorViewModel @Inject constructor(
) : BaseViewModel(), DefaultLifecycleObserver {
    private var elapsed: Long = 0
    /**
     * Non-zero only between onPause and the next setBannerDelay, which then keeps elapsed instead
     * of zeroing it.
     */
    private var savedElapsed: Long = 0

    private val mutableState: MutableStateFlow<GeneralBannerIndicatorState> =
        MutableStateFlow(value = GeneralBannerIndicatorState.DEFAULT)
    val state: StateFlow<GeneralBannerIndicatorState> = mutableState.asStateFlow()

    /**
     * This is a rendezvous channel, so trySend delivers only when a collector is already waiting
     * at that moment.
     */
    internal val eventChannel: Channel<GeneralIndicatorEvent> = Channel()
    val events: Flow<GeneralIndicatorEvent> = eventChannel.receiveAsFlow()

    /**
     * Checked on each tick; while true, the loop still wakes every 10 ms but skips the increment.
     */
    internal val paused = AtomicBoolean(false)
    /**
     * Read on each tick, so the threshold used is the latest value passed to setBannerDelay.
     */
    internal val delay = AtomicLong(0)

    /**
     * Parent of the ticker. cancelChildren stops the ticker but leaves the scope usable for later
     * launches.
     */
    private val job = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + job)

    override fun onCleared() {
        job.cancelChildren()
    }

    override fun onPause(owner: LifecycleOwner) {
        savedElapsed = elapsed
        paused.set(true)
    }

    override fun onResume(owner: LifecycleOwner) {
        paused.set(false)
    }

    /** Sets the shown progress, e.g. a video's position. */
    fun setProgress(progress: Long) = mutableState.update { it.copy(progress = progress) }

    /** Starts the progress of the next page from zero. */
    fun resetProgress() = setProgress(0L)

    /**
     * Call again for each page. Pass skipLoop to show the delay without a ticker, so progress then
     * moves only through setProgress.
     */
    fun setBannerDelay(newDelay: Long, skipLoop: Boolean) {
        delay.set(newDelay)
        // The ticker locks the same monitor. A tick already inside the lock finishes first, and
        // later ticks of the cancelled coroutine see it inactive and skip. The old loop therefore
        // cannot bump elapsed after the reset here.
        synchronized(this) {
            job.cancelChildren()
            // Example: a pause at elapsed 4200 saves 4200, so this call keeps 4200 and clears the
            // saved value; the following call starts from 0.
            if (savedElapsed == 0L) elapsed = 0
            savedElapsed = 0
        }
        // Compare-and-set retry, so a progress change made by another thread between the read and
        // the write is not lost.
        while (true) {
            val value = mutableState.value
            if (mutableState.compareAndSet(value, value.copy(delay = newDelay))) {
                break
            }
        }
        job.cancelChildren()
        if (!skipLoop) scope.launch {
            while (true) {
                if (paused.get().not()) synchronized(this@GeneralBannerIndicatorViewModel) {
                    // Refers to the ticker coroutine. Once it is cancelled, this block does
                    // nothing and the delay below ends the loop.
                    if (!isActive) return@synchronized
                    elapsed += 10
                    while (true) {
                        val value = mutableState.value
                        if (mutableState.compareAndSet(value, value.copy(progress = elapsed))) {
                            break
                        }
                    }
                    // With delay 7000, this fires after 700 increments; real time is longer, since
                    // each tick waits at least 10 ms plus its work. The reset happens even if the
                    // send finds no collector.
                    if (elapsed >= delay.get()) {
                        elapsed = 0
                        eventChannel.trySend(GeneralIndicatorEvent.ScrollNext)
                    }
                }
                // Waits outside the lock so setBannerDelay can take it between ticks; as a
                // suspending delay, it ends the loop once the coroutine is cancelled.
                delay(timeMillis = 10)
            }
        }
    }
}
