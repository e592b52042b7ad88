/*
 * Wraps one of two deferred actions as a zero-argument function, chosen by the constructor. Kind 0
 * holds an event and checks its age against the timestamp. Kind 1 stores the timestamp under the
 * event id.
 */
package valvovia

import cloud.galvenor.mobile_sdk.models.Event

class DeferredAction : LambdaBase, Function0<Any?> {
    val kind: Int
    val timestamp: Long
    val payload: Any

    constructor(deferredUntilTimestamp: Long, event: Event) : super(0) {
        kind = 0
        timestamp = deferredUntilTimestamp
        payload = event
    }

    constructor(eventId: String, timestamp: Long) : super(0) {
        kind = 1
        payload = eventId
        this.timestamp = timestamp
    }

    override fun invoke(): Any {
        return when (kind) {
            // true once the event has been queued for 180 days or more
            0 -> timestamp - (payload as Event).enqueueTimestamp >= 15552000000L
            else -> {
                // The event id is the preference key and the timestamp its value, and apply()
                // writes them asynchronously.
                AppPreferences.preferences.edit().putLong(payload as String, timestamp).apply()
                Unit
            }
        }
    }
}
