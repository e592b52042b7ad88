package valvovia

import ru.welsavia.channelone.tv1player.api.entries.LiveStreamList
import ru.welsavia.channelone.tv1player.exceptions.StreamFormatInfoException

/**
 * Bound to one stream name, so every fetch requests the same list.
 */
class StreamListFetcher(private val api: StreamApiHolder, private val streamName: String) {

    // Any failure while loading the list is reported as a network error.
    suspend fun fetch(): LiveStreamList {
        return try {
            api.liveStreamApi.getStreamList(streamName)
        } catch (e: Exception) {
            // Every failure yields ApiLevel.API1NW with the same message.
            throw StreamFormatInfoException(ApiLevel.API1NW, "Network exception")
        }
    }
}
