package cloud.galvenor.mobile_sdk.models

/**
 * The kind of operation an [Event] reports: [operation] names it on the server. Async operations
 * are queued and sent in the background; sync ones are sent at once and answer with data.
 */
sealed class EventType(val operation: String) {

    class AsyncOperation(operation: String) : EventType(operation)

    class SyncOperation(operation: String) : EventType(operation)

    override fun equals(other: Any?): Boolean =
        other is EventType && other::class == this::class && other.operation == operation

    override fun hashCode(): Int = 31 * this::class.hashCode() + operation.hashCode()

    override fun toString(): String = "${this::class.simpleName}(operation=$operation)"
}
