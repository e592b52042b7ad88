package valvovia

import java.util.UUID

/**
 * The analytics session id that screen events are tracked under. generate starts a new session
 * (a fresh random id) and makes it the current one.
 */
object SessionId {
    @Volatile
    private var currentId: String = UUID.randomUUID().toString()

    @JvmStatic
    fun current(): String = currentId

    @JvmStatic
    fun generate(): String {
        val id = UUID.randomUUID().toString()
        currentId = id
        return id
    }
}
