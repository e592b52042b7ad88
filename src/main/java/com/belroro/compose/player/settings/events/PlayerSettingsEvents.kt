/*
 * A single bus links both sides: emit pushes settings events without suspending, and events
 * exposes them read-only to collectors.
 */
package com.belroro.compose.player.settings.events

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
internal class PlayerSettingsEvents @Inject constructor():
    PlayerSettingsEventsProducer,
    PlayerSettingsEventsConsumer {
    /**
     * There is no replay, so a late subscriber misses earlier events. One spare slot lets tryEmit
     * succeed while a collector is still busy.
     */
    private val mutableEvents = MutableSharedFlow<PlayerSettingsEvent>(extraBufferCapacity = 1)
    override val events = mutableEvents.asSharedFlow()
    override fun emit(event: PlayerSettingsEvent) {
        mutableEvents.tryEmit(event)
    }
}
