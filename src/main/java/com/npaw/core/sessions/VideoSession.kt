/*
 * A video session that belongs to one view of a root session. Its value is the root joined with
 * the view id. Expiration is checked lazily: each call to getState, isActive or isExpired asks the
 * ExpirationManager to check against the current timeout, and each request that is sent is
 * reported to the manager.
 */
package com.npaw.core.sessions

import com.npaw.shared.core.sessions.Session

internal open class VideoSession(
    val viewId: Long,
    rootSession: Session
) : Session(rootSession.config, rootSession) {

    private val sessionTimeoutMs: Long
        get() {
            // videoTime takes precedence over sessionTime, and both are in seconds. For example,
            // 30 gives 30000 ms, while 0 or a negative value falls back to two minutes.
            val sessionTimeSeconds = config.videoTime ?: config.sessionTime

            return if (sessionTimeSeconds > 0) {
                sessionTimeSeconds * 1000L
            } else {
                DEFAULT_SESSION_TIMEOUT_MS
            }
        }

    // Nullable because overridden members may run from the super constructor before this is set
    private val expirationManager: ExpirationManager? =
        ExpirationManager(this, sessionTimeoutMs, DEFAULT_MAX_DURATION_SESSION_MS)

    val expirationReason get() = expirationManager?.expirationReason

    override fun getState(): State {
        // Expiration is checked again on every read, using the timeout as it is configured right
        // now.
        expirationManager?.checkExpiration(sessionTimeoutMs)
        return currentState
    }

    override fun getValue(): String {
        // The root's string form and viewId are joined by an underscore, so viewId 3 gives
        // "<root>_3".
        return "${root}_$viewId"
    }

    override fun isActive(): Boolean {
        expirationManager?.checkExpiration(sessionTimeoutMs)
        return super.isActive()
    }

    override fun isExpired(): Boolean {
        expirationManager?.checkExpiration(sessionTimeoutMs)
        return super.isExpired()
    }

    override fun onRequestSent() {
        // The base class handles the request first, and then the manager records it.
        super.onRequestSent()
        expirationManager?.onRequestSent()
    }

    companion object {
        private const val DEFAULT_SESSION_TIMEOUT_MS = 2 * 60 * 1000L // 2 minutes
        private const val DEFAULT_MAX_DURATION_SESSION_MS = 24 * 60 * 60 * 1000L // 24 hours
    }
}
