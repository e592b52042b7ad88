/*
 * Bus for subtitle styling: emit pushes a SubtitlesStyle without suspending, and events delivers
 * it to current collectors.
 */
package com.belroro.compose.player.settings.events

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
internal class PlayerSubtitlesEvents @Inject constructor():
    PlayerSubtitlesEventsProducer,
    PlayerSubtitlesEventsConsumer {
    /**
     * One spare slot holds a style sent while a collector is busy. A further one makes tryEmit
     * return false.
     */
    private val mutableEvents = MutableSharedFlow<SubtitlesStyle>(extraBufferCapacity = 1)
    override val events = mutableEvents.asSharedFlow()
    override fun emit(style: SubtitlesStyle) {
        mutableEvents.tryEmit(style)
    }
}
