/*
 * Builds one ad-tracking URL from the owner's settings and app info and sends it, with the event's
 * name, for the owner's content id.
 */
package valvovia


import ru.welsavia.channelone.tv1player.url.Mustache
import kotlinx.coroutines.CoroutineScope

class EventLogCoroutine(
    val owner: AdTrackingReporter,
    val params: AdTrackingParams,
    val request: ProgramEntry,
    val name: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val url = owner.adSettings.buildUrl(params, request, name, owner.appInfo)
        // A non-String value fails the cast; only a missing or null entry gets the fallback name.
        val eventName = params.params[Mustache.EVENT_NAME] as String? ?: "unknown event"
        val trackingEvent = TrackingEvent(
            eventName,
            url
        )
        return EventSender.send(owner.contentId, trackingEvent)
    }
}
