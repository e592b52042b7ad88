/*
 * Serializable request holding an event type and product ids; both default to Unknown and empty.
 */
package valvovia

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.eventmanager.EmEventRequestApi

@Serializable
data class EventManagerRequest2(
    @JvmField val eventType: EmEventRequestApi = EmEventRequestApi.Unknown,
    @JvmField val productIds: List<String> = emptyList()
) {
    /**
     * The output is labelled EventManagerRequestApi.
     */
    override fun toString(): String =
        "EventManagerRequestApi(eventType=" + eventType + ", productIds=" + productIds + ")"
}
