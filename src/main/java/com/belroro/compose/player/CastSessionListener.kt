/*
 * Callback contract for a cast session starting, with its session id, and ending.
 */
package com.belroro.compose.player

interface CastSessionListener {
    fun onSessionStarted(sessionId: String)

    fun onSessionEnded()
}
