/*
 * Publishes the top screen's path as a flow and keeps the last path set.
 */
package com.belroro.navigation

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

object TopScreenUrlPath {
    /**
     * Capacity 1 with DROP_OLDEST means send never suspends, and a newer path replaces one not yet
     * received.
     */
    private val pathChannel = Channel<String>(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val pathFlow: Flow<String> = pathChannel.receiveAsFlow()

    /**
     * Empty until the first setCurrentPath call.
     */
    var currentPath: String = ""
        private set

    suspend fun setCurrentPath(path: String) {
        pathChannel.send(path)
        // Updated only after send returns.
        currentPath = path
    }
}
