package valvovia

/**
 * The handler a [CafSenderClient] holds for its sender's events (its lateinit eventHandler).
 */
interface CafSenderEventHandler {
    /** Receives the cast devices found, whenever their set of names changes. */
    fun onDevicesChanged(devices: List<Any?>)
}
