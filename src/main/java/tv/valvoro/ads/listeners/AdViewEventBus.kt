/*
 * Fans AdViewEvent values out to collectors of flow, and replays the last posted event to each new
 * collector.
 */
package tv.valvoro.ads.listeners

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AdViewEventBus {
    /**
     * One replay slot plus one extra slot, so emit suspends only when a slow collector leaves both
     * slots full.
     */
    private val mutableFlow = MutableSharedFlow<AdViewEvent>(replay = 1, extraBufferCapacity = 1)
    val flow = mutableFlow.asSharedFlow()

    fun post(event: AdViewEvent) {
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
            mutableFlow.emit(event)
        }
    }
}
