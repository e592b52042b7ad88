package valvovia

/**
 * Written from its one built caller (nsk's DeferredAction, action 7), which posts a status int to
 * it. The update does nothing unless a subclass overrides it.
 */
open class UiUtils {
    open fun onStatusUpdate(status: Int) {
    }
}
