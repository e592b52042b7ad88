package valvovia

/**
 * Told when every sign-in method has been signed out and the session cleared, so the app can
 * return to its signed-out state. PlayerRepository calls it on the main dispatcher.
 */
interface EventChannel {
    fun onSignedOut()
}
