package cloud.galvenor.mobile_sdk.models

import java.util.UUID

/**
 * One queued Galvenor operation. [transactionId] identifies it to the server and in the queue, so
 * a resend is recognised as the same transaction; [enqueueTimestamp] orders the queue and ages the
 * event out.
 */
data class Event(
    val uid: Long = 0L,
    val eventType: EventType,
    val transactionId: String = UUID.randomUUID().toString(),
    val enqueueTimestamp: Long = System.currentTimeMillis(),
    val body: String? = null,
)
