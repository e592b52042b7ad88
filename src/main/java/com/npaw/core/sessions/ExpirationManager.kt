package com.npaw.core.sessions

import android.os.SystemClock
import com.npaw.shared.core.sessions.Session

/**
 * Manages the expiration logic for a session, ensuring that it expires
 * if there is no activity within a specified timeout period,
 * or if the session duration exceeds a maximum allowed duration.
 */
class ExpirationManager(
    private val session: Session,
    private var timeoutMs: Long,
    private var maxDurationMs: Long
) {
    private var lastRequestTime: Long? = null
    private var firstRequestTime: Long? = null
    private var isExpired: Boolean = false

    /**
     * Enum to indicate the reason for session expiration.
     */
    enum class ExpirationReason {
        NONE,          // Session is not expired
        IDLE,          // Session is expired due to inactivity
        MAX_DURATION   // Session is expired due to exceeded maximum duration
    }

    var expirationReason: ExpirationReason = ExpirationReason.NONE
        private set

    /**
     * Checks if the session has expired based on the idle timeout and maximum duration.
     * If expired, it sets the session state to EXPIRED and records the reason for expiration.
     */
    fun checkExpiration(currentExpirationTimeoutMs: Long? = null) = synchronized(this) {
        // A timeout that differs from the stored one replaces it before evaluation.
        currentExpirationTimeoutMs
            ?.takeIf { it != timeoutMs }
            ?.let { timeout ->
                timeoutMs = timeout
            }

        // elapsedRealtime is monotonic, so changes to the wall clock do not affect expiry.
        val now = SystemClock.elapsedRealtime()
        val last = lastRequestTime
        val first = firstRequestTime

        // IDLE is tested first and wins when both limits are exceeded. Before any request, both
        // times are null and nothing expires.
        when {
            last != null && (now - last) > timeoutMs -> {
                // Nothing in this class resets isExpired to false.
                isExpired = true
                expirationReason = ExpirationReason.IDLE
                session.updateState(Session.State.EXPIRED)
            }

            first != null && (now - first) > maxDurationMs -> {
                isExpired = true
                expirationReason = ExpirationReason.MAX_DURATION
                session.updateState(Session.State.EXPIRED)
            }
        }
    }

    /**
     * Checks if the session is expired.
     * Before returning, it re-evaluates expiration conditions by calling checkExpiration().
     */
    fun isExpired(): Boolean {
        // Reading the flag re-evaluates expiry, which can move the session to EXPIRED.
        checkExpiration()
        return isExpired
    }

    /**
     * Marks the session as active by updating the last request time.
     * Also initializes the first request time if not already set.
     */
    fun onRequestSent() {
        val currentTime = SystemClock.elapsedRealtime()

        // Only the first request sets this, and maxDurationMs is measured from it.
        if (firstRequestTime == null) {
            firstRequestTime = currentTime
        }

        synchronized(this) {
            lastRequestTime = currentTime
        }
    }


}
