/*
 * Broadcasts events through a shared flow without replay, so collectors only see values emitted
 * while they are subscribed. startCollecting launches one job per collector in the caller's scope
 * and records it in jobs. stopCollecting cancels and removes that job, so the same collector can
 * be registered again afterwards.
 */
package com.belroro.utils.events

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

open class SingleFlowEvent<T> : SharedFlow<T> {
    /**
     * With one buffer slot and DROP_OLDEST, tryEmit never fails, and a newer value replaces one
     * not yet delivered.
     */
    private val sharedFlow = MutableSharedFlow<T>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val replayCache: List<T>
        get() = sharedFlow.replayCache

    private val jobs = ConcurrentHashMap<FlowCollector<T>, Job>()

    override suspend fun collect(collector: FlowCollector<T>) = sharedFlow.collect(collector)

    fun startCollecting(scope: CoroutineScope, collector: FlowCollector<T>) {
        if (jobs.containsKey(collector)) {
            // already collecting
            return
        }

        jobs[collector] = scope.launch {
            sharedFlow.collect { collector.emit(it) }
        }
    }

    fun stopCollecting(collector: FlowCollector<T>) {
        jobs.remove(collector)?.cancel()
    }

    fun emit(value: T) {
        sharedFlow.tryEmit(value)
    }
}
