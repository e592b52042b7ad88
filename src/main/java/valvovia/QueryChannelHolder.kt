package valvovia

import kotlinx.coroutines.Delay

object QueryChannelHolder {
    var currentQuery: String = ""
    val queryChannel = Delay.sharedFlow(1, 4, OverflowPolicy.DROP_OLDEST)

    init {
        AnimationBuilder.readOnly(queryChannel)
    }

    suspend fun submitQuery(s: String): Any {
        queryChannel.emit(s)
        // currentQuery changes only after emit returns.
        currentQuery = s
        return Unit
    }
}
