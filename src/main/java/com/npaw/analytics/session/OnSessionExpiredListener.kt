package com.npaw.analytics.session

/**
 * An interface for registering a session expired listener
 */
interface OnSessionExpiredListener {

    /**
     * Called when the session has expired
     */
    fun onSessionExpired()
}
