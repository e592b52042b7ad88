package valvovia

/**
 * A message of the in-app web view bridge: protocol version, action, optional payload, id, time
 * and message type (for example "request").
 */
abstract class BaseMessage {
    abstract val version: Int
    abstract val action: RequestAction
    abstract val payload: String?
    abstract val id: String
    abstract val timestamp: Long
    abstract val type: String
}
