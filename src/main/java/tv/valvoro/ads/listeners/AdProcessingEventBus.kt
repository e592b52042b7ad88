/*
 * Broadcasts ad-processing events to every collector of flow without blocking the caller of post.
 */
package tv.valvoro.ads.listeners

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AdProcessingEventBus {
    private val mutableFlow = MutableSharedFlow<AdProcessingEvent>(replay = 1, extraBufferCapacity = 1)
    val flow = mutableFlow.asSharedFlow()

    fun post(event: AdProcessingEvent) {
        // UNDISPATCHED runs emit on the caller's thread until it first suspends on a full buffer;
        // after that it resumes on the default dispatcher.
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
            mutableFlow.emit(event)
        }
    }
}
