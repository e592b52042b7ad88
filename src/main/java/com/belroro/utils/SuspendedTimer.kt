package com.belroro.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Runs [tickAction] after [startDelay] ms and then every [interval] ms until [stop]; a null
 * [interval] makes it fire once. [start] while running restarts the countdown.
 */
class SuspendedTimer(
    private val key: String,
    private val startDelay: Long,
    private val interval: Long?,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val tickAction: suspend () -> Unit,
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private var job: Job? = null

    val isRunning: Boolean
        get() = job?.isActive == true

    fun start() {
        job?.cancel()
        job = scope.launch {
            delay(startDelay)
            tickAction()
            val period = interval ?: return@launch
            while (isActive) {
                delay(period)
                tickAction()
            }
        }
        Timber.tag("SuspendedTimer").d("$key started")
    }

    fun stop() {
        if (job != null) Timber.tag("SuspendedTimer").d("$key stopped")
        job?.cancel()
        job = null
    }
}
