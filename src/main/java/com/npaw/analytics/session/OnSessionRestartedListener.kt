package com.npaw.analytics.session

/**
 * An interface for registering a session restarted listener
 */
interface OnSessionRestartedListener {

    /**
     * Called when the session has been restarted
     */
    fun onSessionRestarted()
}
