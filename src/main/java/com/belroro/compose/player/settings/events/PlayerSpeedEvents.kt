/*
 * Bus for speed changes: emit pushes an OnChangeSpeed without suspending, and events lets
 * collectors receive it.
 */
package com.belroro.compose.player.settings.events

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
internal class PlayerSpeedEvents @Inject constructor():
    PlayerSpeedEventsProducer,
    PlayerSpeedEventsConsumer {
    /**
     * Without replay, collectors that subscribe later miss speed changes already emitted.
     */
    private val mutableEvents = MutableSharedFlow<OnChangeSpeed>(extraBufferCapacity = 1)
    override val events = mutableEvents.asSharedFlow()
    override fun emit(event: OnChangeSpeed) {
        mutableEvents.tryEmit(event)
    }
}
