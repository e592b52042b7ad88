/*
 * Defines named analytics events: an operation event named by its EventType's operation, and app
 * startup.
 */
package valvovia

import cloud.galvenor.mobile_sdk.models.EventType

sealed class AnalyticsEvent2(val name: String) {
    class OperationEvent(
        val eventType: EventType,
        val body: String? = null
    ) : AnalyticsEvent2(eventType.operation)

    data object AppStartup : AnalyticsEvent2("appStartup")
}
