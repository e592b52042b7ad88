package valvovia

/** Work a view model hands over on clearing: release frees whatever it still holds. */
interface CleanupHandler {
    fun release()
}
