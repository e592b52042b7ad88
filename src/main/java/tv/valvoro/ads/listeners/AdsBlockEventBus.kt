/*
 * Carries AdsBlockEvent values from post to collectors of flow, and replays the latest one to late
 * subscribers.
 */
package tv.valvoro.ads.listeners

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AdsBlockEventBus {
    private val mutableFlow = MutableSharedFlow<AdsBlockEvent>(replay = 1, extraBufferCapacity = 1)
    val flow = mutableFlow.asSharedFlow()

    fun post(event: AdsBlockEvent) {
        // With no collectors, emit never suspends and just replaces the single replayed event.
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
            mutableFlow.emit(event)
        }
    }
}
