package valvovia

import kotlinx.coroutines.CancellationException
import retrofit2.await
import ru.welsavia.channelone.tv1player.api.LiveStreamApi
import ru.welsavia.channelone.tv1player.api.entries.LiveStreamList
import ru.welsavia.channelone.tv1player.exceptions.StreamFormatInfoException
import ru.welsavia.channelone.tv1player.player.model.ErrorId

/**
 * Bound to one stream name, so every fetch requests the same list.
 */
class StreamListFetcher(private val api: LiveStreamApi, private val streamName: String) {

    // Any failure while loading the list, but cancellation, is reported as a network error.
    suspend fun fetch(): LiveStreamList {
        return try {
            api.getStreamList(streamName).await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Every failure yields ErrorId.API1NW with the same message and keeps its cause.
            throw StreamFormatInfoException(ErrorId.API1NW, "Network exception").apply { initCause(e) }
        }
    }
}
