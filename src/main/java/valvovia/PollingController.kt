/*
 * Runs three independent repeating timers, each an endless flow that waits its delay and emits
 * null, with every tick handed to its own action. Each timer's start launches it unless its job is
 * still active. Its stop cancels the job and clears it, so calls may repeat in any order.
 */
package valvovia

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext

public class PollingController(val config: AdTrackingReporter? = null):
    CoroutineScope2 {
    private val context = ComposeSerialUtils.createJob()
    // A configured value of -1 falls back to the 30 second default
    private val reconnectDelay = config?.eventTrackers?.heartbeatPeriodSec?.takeIf { it != -1L } ?: 30_000L
    private val refreshDelay = config?.eventTrackers?.heartbeatTnsPeriodSec?.takeIf { it != -1L } ?: 30_000L
    private val pollDelay = config?.eventTrackers?.heartbeatMediascope2021PeriodSec?.takeIf { it != -1L } ?: 30_000L

    private val reconnectFlow: Flow2<Any?> = Flow2(2) {
        while (true) {
            co.t(reconnectDelay)
            emit(null)
        }
    }
    private val refreshFlow: Flow2<Any?> = Flow2(2) {
        while (true) {
            co.t(refreshDelay)
            emit(null)
        }
    }
    private val pollFlow: Flow2<Any?> = Flow2(2) {
        while (true) {
            co.t(pollDelay)
            emit(null)
        }
    }

    private var reconnectJob: CancellableJob? = null
    private var refreshJob: CancellableJob? = null
    private var pollJob: CancellableJob? = null


    public fun startReconnect() {
        // A finished or cancelled job lets a new one launch, while an active one makes repeat
        // calls do nothing.
        if (reconnectJob?.isActive == true) {
            return
        }

        reconnectJob = ActionFlow(reconnectFlow, ReconnectAction(this, null), 2).launchIn(this)
    }

    public fun startPolling() {
        if (pollJob?.isActive == true) {
            return
        }

        pollJob = ActionFlow(pollFlow, PollAction(this, null), 2).launchIn(this)
    }

    public fun startRefresh() {
        if (refreshJob?.isActive == true) {
            return
        }

        refreshJob = ActionFlow(refreshFlow, RefreshAction(this, null), 2).launchIn(this)
    }

    public fun stopReconnect() {
        reconnectJob?.cancel(null)
        // Clearing the field makes the next start launch a fresh job.
        reconnectJob = null
    }

    public fun stopPolling() {
        pollJob?.cancel(null)
        pollJob = null
    }

    public fun stopRefresh() {
        refreshJob?.cancel(null)
        refreshJob = null
    }

    override val coroutineContext: CoroutineContext
        get() {
            val defaultDispatcher = ns3.a
            // Each read joins DispatcherKey.dispatcher with the same private context, so every job
            // launched here shares it.
            return DispatcherKey.dispatcher.plus(context)
        }

    companion object

}
