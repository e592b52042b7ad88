/*
 * Wraps a MutableSharedFlow so it behaves like a state holder. It is seeded with an initial value,
 * and every override passes straight to the inner flow. Reading value returns the last replayed
 * item.
 */
package com.belroro.utils.events

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

class MutableTriggeredStateFlow<T>(
    initialValue: T,
) : TriggeredStateFlow<T>, MutableSharedFlow<T> {

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never suspends or fails: each new value replaces the
     * single cached one.
     */
    private val sharedFlow = MutableSharedFlow<T>(
        replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * This block must stay below sharedFlow's declaration, because initializers run in order.
     */
    init {
        // Seeds the replay cache so value has an item from construction.
        tryEmit(initialValue)
    }

    override val replayCache: List<T>
        get() = sharedFlow.replayCache

    override val subscriptionCount: StateFlow<Int>
        get() = sharedFlow.subscriptionCount

    @ExperimentalCoroutinesApi
    override fun resetReplayCache() {
        sharedFlow.resetReplayCache()
    }

    override suspend fun emit(value: T) {
        sharedFlow.emit(value)
    }

    override fun tryEmit(value: T): Boolean {
        return sharedFlow.tryEmit(value = value)
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        sharedFlow.collect(collector = collector)
    }

    /**
     * Throws NoSuchElementException if resetReplayCache has emptied the cache.
     */
    override val value: T
        get() = sharedFlow.replayCache.last()
}
