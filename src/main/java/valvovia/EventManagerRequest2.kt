package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class EventManagerRequest2(
    @JvmField val eventType: PaywallEventType = PaywallEventType.Unknown,
    @JvmField val productIds: List<String> = emptyList()
) {
    /**
     * The label differs from the class name. Anything parsing this text sees
     * "EventManagerRequestApi".
     */
    override fun toString(): String =
        "EventManagerRequestApi(eventType=" + eventType + ", productIds=" + productIds + ")"
}
