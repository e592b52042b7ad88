/*
 * Relays overlay events through a shared flow that replays the newest event to new collectors and
 * has one extra buffer slot; post emits from a GlobalScope coroutine and returns at once.
 */
package tv.valvoro.ads.listeners

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AdOverlayTrackingEventBus {

    private val mutableEvents = MutableSharedFlow<AdOverlayTrackingEvent>(1, 1)
    val events: SharedFlow<AdOverlayTrackingEvent> = mutableEvents.asSharedFlow()

    fun post(event: AdOverlayTrackingEvent) {
        GlobalScope.launch {
            mutableEvents.emit(event)
        }
    }
}
