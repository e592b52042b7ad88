/*
 * Fetches a stream session and live stream lists, turns each list into a URL queue and reports the
 * queues to the tracker listener. The session request and one list request run concurrently in
 * scope. The list request is chosen by source and its result is stored in one of three shared
 * holders. After awaiting them all, it throws when no list or no usable queue exists.
 */
package valvovia

import kotlinx.coroutines.async
import ru.welsavia.channelone.tv1player.api.entries.LiveStreamList
import ru.welsavia.channelone.tv1player.api.entries.LiveStreamSession
import ru.welsavia.channelone.tv1player.exceptions.EmptyUrlsQueueException
import ru.welsavia.channelone.tv1player.exceptions.StreamFormatInfoException

internal class StreamUrlLoader(
    private val source: StreamSource,
    private val firstStreams: AppBrand<PendingResult<LiveStreamList>?>,
    private val secondStreams: AppBrand<PendingResult<LiveStreamList>?>,
    private val thirdStreams: AppBrand<PendingResult<LiveStreamList>?>,
    private val session: StreamApiHolder,
    private val listeners: ListenerHolder,
    private val params: String
) {

    suspend fun loadUrlFromServer(scope: TaskScope) {
        val sessionResult = scope.async {
            session.loadSession(listeners)
        }

        // Primary and PrimaryAlt both fill firstStreams from geoInfo; each source starts exactly
        // one list request.
        when (source) {
            is StreamSource.Primary, is StreamSource.PrimaryAlt -> {
                firstStreams.value = scope.async {
                    session.geoInfo(listeners)
                }
            }

            is StreamSource.Secondary -> {
                secondStreams.value = scope.async {
                    session.listWithoutGeo(cleanUrl = true)
                }
            }

            is StreamSource.Parameterized -> {
                thirdStreams.value = scope.async {
                    session.listByParam(params)
                }
            }
        }

        val streamSession = sessionResult.awaitResult() as LiveStreamSession?
        val firstList = firstStreams.value?.await()
        val secondList = secondStreams.value?.await()
        val thirdList = thirdStreams.value?.await()

        val streamFormat = session.streamFormat
        val streamFormats = session.streamFormats

        if (firstList == null && secondList == null && thirdList == null) {
            throw StreamFormatInfoException(StreamErrorType.API1EM, "Empty stream list")
        }

        // A null session leaves sessionId null, and that null is passed to every queue build.
        val sessionId = streamSession?.a()

        val firstQueue = firstList?.let {
            UrlQueueExtractor.buildUrlQueue(it, sessionId, streamFormat, streamFormats)
        }
        val secondQueue = secondList?.let {
            UrlQueueExtractor.buildUrlQueue(it, sessionId, streamFormat, streamFormats)
        }
        val thirdQueue = thirdList?.let {
            UrlQueueExtractor.buildUrlQueue(it, sessionId, streamFormat, streamFormats)
        }

        // Throws only when every queue is null or returns true from checkItems. For example, a
        // first queue whose checkItems() is false passes even when the other two are null.
        if ((firstQueue == null || firstQueue.checkItems()) &&
            (secondQueue == null || secondQueue.checkItems()) &&
            (thirdQueue == null || thirdQueue.checkItems())
        ) {
            throw EmptyUrlsQueueException("Config is have no stream url")
        }

        listeners.ofTracker.listenUrlQueue(
            StreamState.UrlsLoaded(UrlQueues(firstQueue, secondQueue, thirdQueue))
        )
    }

}
