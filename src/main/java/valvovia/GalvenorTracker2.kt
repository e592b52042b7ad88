/*
 * Turns an event name and JSON parameter text into an Event and passes it, through
 * ExceptionHandler.runCatching, to an EnqueueEventAction. syncTime reads the time provider
 * delegate and hands that value to a second runCatching call.
 */
package valvovia

import android.content.Context
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.models.EventType
import com.google.gson.Gson
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import com.belroro.repositories.ExceptionHandler

object GalvenorTracker2 {

    val gson = Gson()
    /**
     * Replay 20: a collector that subscribes late still receives up to the last 20 events emitted.
     */
    val eventChannel = MutableSharedFlow<Event>(20)
    val executor = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private val timeProvider: SystemTimeProvider by InjectedProperty(InjectionLambdas.timeProvider)

    /**
     * Any other text, even invalid JSON such as abc, becomes the body unchanged.
     */
    fun trackEvent(context: Context, eventName: String, paramsJson: String) {
        // Пустое тело или строка "null" заменяются пустым JSON-объектом
        val body = if (paramsJson.isBlank() || paramsJson == "null") "{}" else paramsJson
        val event = Event(
            eventType = EventType.e(eventName),
            body = body
        )
        enqueueEvent(context, event)
    }

    fun enqueueEvent(context: Context, event: Event) {
        ExceptionHandler.runCatching(Unit, EnqueueEventAction(context, event, this))
    }

    fun syncTime() {
        val currentTime = timeProvider.currentTimeMillis()
        ExceptionHandler.runCatching(Unit, io.sentry.android.replay.y(22, currentTime))
    }
}
