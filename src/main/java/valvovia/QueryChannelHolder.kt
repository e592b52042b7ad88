/*
 * Shares search queries across the process. submitQuery emits to a flow that replays the last
 * query and buffers four more, dropping the oldest when full, and then records the query as
 * current.
 */
package valvovia

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object QueryChannelHolder {
    var currentQuery: String = ""
    val queryChannel = MutableSharedFlow<String>(1, 4, BufferOverflow.DROP_OLDEST)

    init {
        queryChannel.asSharedFlow()
    }

    /**
     * With DROP_OLDEST, emit never suspends on a full buffer, so currentQuery is updated right
     * after.
     */
    suspend fun submitQuery(s: String): Any {
        queryChannel.emit(s)
        currentQuery = s
        return Unit
    }
}
