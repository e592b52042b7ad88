package valvovia

/**
 * Told when every sign-in method has been signed out and the session cleared, so the app can
 * return to its signed-out state. DefaultAccountManager calls it on the main dispatcher. A sign-in
 * method posts its steps and results to it (OtpRequire, SessionLoaded, ErrorResult).
 */
interface EventChannel {
    fun onSignedOut()

    fun post(event: Any)
}
