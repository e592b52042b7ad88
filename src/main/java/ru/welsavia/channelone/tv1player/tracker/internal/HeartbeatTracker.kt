/*
 * Runs two periodic tracking loops on the IO dispatcher. The heartbeat loop loads the tracker's
 * time counts into a "heartbeat" container and sends the heartbeat URLs. The TNS loop sends the
 * TNS URLs with a "heartbeat_tns" container. Each loop is a cold, endless flow launched in this
 * scope under a supervisor job. The job handles live in the companion object, so they are shared
 * by all instances, and a start is skipped while the shared job is active.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HeartbeatTracker @JvmOverloads constructor(
    private val statisticTracker: ValvoroStatisticTracker? = null
) : CoroutineScope {
    private val supervisorJob: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + supervisorJob

    companion object {
        var heartbeatJob: Job? = null
        var tnsHeartbeatJob: Job? = null

        /**
         * Cancels only the TNS loop. The reference stays set but becomes inactive, so
         * startHeartbeatTns can launch a new loop.
         */
        fun stopHeartbeatTns() {
            tnsHeartbeatJob?.cancel()
        }
    }

    /**
     * Waits before each emit, so the first tick comes one full interval after start. The loop ends
     * only when its job is cancelled.
     */
    private val heartbeatFlow = flow {
        while (true) {
            delay(heartbeatIntervalMs)
            emit(null)
        }
    }

    private val heartbeatTnsFlow = flow {
        while (true) {
            delay(heartbeatTnsIntervalMs)
            emit(null)
        }
    }

    /**
     * The configured period goes to delay unchanged, as milliseconds. A missing tracker or info,
     * or a value of -1, falls back to 30000 ms. The flows read this value when collected, after
     * construction.
     */
    private val heartbeatIntervalMs =
        statisticTracker?.trackingInfo?.heartbeatPeriodSec?.takeIf { it != -1L } ?: 30_000L
    private val heartbeatTnsIntervalMs =
        statisticTracker?.trackingInfo?.heartbeatTnsPeriodSec?.takeIf { it != -1L } ?: 30_000L

    fun startHeartbeat() {
        if (heartbeatJob?.isActive == true) return
        heartbeatJob = heartbeatFlow.onEach {
            statisticTracker?.let { tracker ->
                ValvoroStatisticTracker.createContainer("heartbeat").let { container ->
                    container.loadTimeCounts(tracker.timeCountsResolver)
                    // Sends the URLs from getEventsInfo and from trackingInfo joined into one
                    // list.
                    tracker.sendTracking(
                        events = tracker.getEventsInfo().heartbeatTrackingUrls + tracker.trackingInfo.events.heartbeatTrackingUrls,
                        mustacheContainer = container
                    )
                }
            }
        }.launchIn(this)
    }

    fun startHeartbeatTns() {
        if (tnsHeartbeatJob?.isActive == true) return
        tnsHeartbeatJob = heartbeatTnsFlow.onEach {
            statisticTracker?.let { tracker ->
                ValvoroStatisticTracker.createContainer("heartbeat_tns").let { container ->
                    tracker.sendTracking(
                        events = tracker.getEventsInfo().heartbeatTnsTrackingUrls + tracker.trackingInfo.events.heartbeatTnsTrackingUrls,
                        mustacheContainer = container
                    )
                }
            }
        }.launchIn(this)
    }
}
