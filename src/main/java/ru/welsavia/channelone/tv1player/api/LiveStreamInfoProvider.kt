/*
 * Fetches a live stream list and an optional playback session from fallback endpoint queues, then
 * builds a LiveStreamInfo and hands it to a PlaylistListener. start stores the listener, then runs
 * both fetches concurrently on the main dispatcher and waits for both. Each fetch takes URLs from
 * its own queue, resolves mustache placeholders, and runs the Retrofit call on the IO dispatcher.
 * On failure it moves to the next URL until its queue is empty. A missing session is tolerated,
 * while a missing stream list ends the run after an error is reported.
 */
package ru.welsavia.channelone.tv1player.api

import com.google.gson.stream.MalformedJsonException
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.api.entries.LiveStreamList
import ru.welsavia.channelone.tv1player.api.entries.LiveStreamSession
import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.exceptions.StreamFormatInfoException
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.player.PlaylistListener
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.LiveStreamInfo
import ru.welsavia.channelone.tv1player.player.model.mapper.LiveInfoStreamMapper
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.CollectionUtils
import ru.welsavia.channelone.tv1player.util.HttpRequestException
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.StringUtils.resolveMustache
import ru.welsavia.channelone.tv1player.util.await

class LiveStreamInfoProvider(
    retrofit: Retrofit,
    liveStreamApiDataSource: LiveStreamApiDataSource,
    private val mustacheResolver: ApiMustacheResolver?,
    private val teleportConfiguration: ValvoroTeleportConfiguration?
) : CoroutineScope {

    private val job: CompletableJob = Job()
    /**
     * Coroutines launched from this scope start on the main thread and belong to job, so callbacks
     * made directly inside start run on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    lateinit var listener: PlaylistListener
    private val api: LiveStreamApi = retrofit.create(LiveStreamApi::class.java)
    /**
     * URLs are removed as they are tried and never put back, so a queue drained by one start call
     * stays drained for any later call on the same instance.
     */
    private val streamListUrls: ConcurrentLinkedQueue<String> =
        CollectionUtils.createQueue(
            liveStreamApiDataSource.streamsApiUrl,
            liveStreamApiDataSource.apiUrls
        )
    private val sessionUrls: ConcurrentLinkedQueue<String> =
        CollectionUtils.createQueue(
            liveStreamApiDataSource.apiHlsUrl,
            liveStreamApiDataSource.apiHlsUrls
        )
    /**
     * Synchronized because both fetches add and remove entries from IO threads at the same time.
     */
    private val activeCalls: MutableList<Call<*>> = Collections.synchronizedList(mutableListOf())

    fun start(listener: PlaylistListener) {
        // Must be set before launching, because both fetch functions read the lateinit listener.
        this.listener = listener
        // Only the stream list queue is checked up front; an empty session queue just yields a
        // null session later.
        if (streamListUrls.isEmpty()) {
            listener.onError(ErrorId.API1UN)
            return
        }

        launch {
            val urlSession = async { fetchLiveStreamSession() }
            val streamList = async { fetchLiveStreamList() }

            // The session is awaited first, but both requests are already running in parallel; a
            // null session is passed on as a null session value.
            val session = urlSession.await()
            // A null list means every stream list endpoint failed and API1NW was already reported,
            // so nothing more is sent.
            val response = streamList.await() ?: return@launch
            try {
                val liveStreamInfo = LiveStreamInfo(
                    live = LiveInfoStreamMapper.buildBalancerData(
                        response,
                        session?.session,
                        mustacheResolver,
                        teleportConfiguration
                    ),
                    dvr = null,
                    vod = null
                )
                listener.onStreamInfoReceived(liveStreamInfo)
            } catch (e: IllegalArgumentException) {
                // A StreamFormatInfoException gives onError with no id, while any other
                // IllegalArgumentException from building the balancer data maps to LS.
                if (e is StreamFormatInfoException) {
                    listener.onError(null)
                } else {
                    listener.onError(ErrorId.LS)
                }
            }
        }
    }

    // Each endpoint is tried in turn; a failed one falls back to the next in the queue.
    private suspend fun fetchLiveStreamList(): LiveStreamList? {
        // This is the base case of the retry chain. With URLs a and b, a failure on a leads to b,
        // and a failure on b leads here. When reached from a retry, this runs inside the IO
        // context, so onError is called off the main thread.
        if (streamListUrls.isEmpty()) {
            Loggi.d("LiveStreamPlaylistProvider", "All streams endpoints responded with error.")
            listener.onError(ErrorId.API1NW)
            return null
        }

        // If this yields null, the function recurses, and the next call then hits the empty check.
        val streamListUrl = streamListUrls.poll()?.let {
            it.resolveMustache(mustacheResolver)
        } ?: return fetchLiveStreamList()

        return withContext(Dispatchers.IO) {
            val call =
                api.getStreamList(streamListUrl)

            activeCalls.add(call)
            try {
                val fetchStreamList = call.await()
                // The call is removed on both the success and the failure path, so activeCalls
                // holds only requests still running.
                activeCalls.remove(call)
                fetchStreamList
            } catch (exception: Exception) {
                activeCalls.remove(call)
                Loggi.d("LiveStreamPlaylistProvider", "getStreamList: $exception")
                // Any exception here, including HTTP and parsing errors, is only logged before the
                // next URL is tried.
                fetchLiveStreamList()
            }
        }
    }

    private suspend fun fetchLiveStreamSession(): LiveStreamSession? {
        // Unlike the stream list, running out of session URLs reports nothing to the listener, and
        // start continues without a session.
        if (sessionUrls.isEmpty()) {
            Loggi.d("LiveStreamPlaylistProvider", "All session endpoints responded with error.")
            return null
        }

        val sessionUrl = sessionUrls.poll()?.let {
            it.resolveMustache(mustacheResolver)
        } ?: return fetchLiveStreamSession()

        return withContext(Dispatchers.IO) {
            val liveStreamSessionCall =
                api.getLiveStreamSession(sessionUrl)

            activeCalls.add(liveStreamSessionCall)
            try {
                val liveStreamSession = liveStreamSessionCall.await()
                activeCalls.remove(liveStreamSessionCall)

                // A response whose session is null, empty or whitespace counts as a failure, and
                // the next URL is tried.
                if (!liveStreamSession.session.isNullOrBlank()) {
                    liveStreamSession
                } else {
                    Loggi.d(
                        "LiveStreamPlaylistProvider", "session response is empty, msg: Stream url is empty!"
                    )
                    fetchLiveStreamSession()
                }
            } catch (exception: HttpRequestException) {
                activeCalls.remove(liveStreamSessionCall)
                // The status code and the failing URL go to the errorReporter from the IO thread
                // before falling back.
                listener.errorReporter.onErrorWithCode(exception.statusCode, sessionUrl, exception)
                fetchLiveStreamSession()
            } catch (exception: MalformedJsonException) {
                activeCalls.remove(liveStreamSessionCall)
                // Malformed JSON is reported without a status code; other exceptions below are
                // only logged.
                listener.errorReporter.onError(sessionUrl, exception)
                fetchLiveStreamSession()
            } catch (exception: Exception) {
                activeCalls.remove(liveStreamSessionCall)
                Loggi.d("LiveStreamPlaylistProvider", "getLiveStreamSession: $exception")
                fetchLiveStreamSession()
            }
        }
    }

    interface LiveStreamPlaylistListener
}
