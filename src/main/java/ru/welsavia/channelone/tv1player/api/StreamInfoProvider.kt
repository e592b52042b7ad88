/*
 * Resolves the stream lists and playback session for a content mode and publishes the outcome as a
 * flow of LiveStreamResult values. Stream lists and sessions are fetched from URL queues that act
 * as failover lists: each attempt polls the next URL, and a failed attempt moves on to the one
 * after it. The session request runs in parallel with the stream-list request chosen by the
 * content mode. The mapper turns each list into balancer data, which is wrapped in a Success
 * result. The queues and the in-flight call set are instance state, so URLs used up by one request
 * are gone for later requests.
 */
package ru.welsavia.channelone.tv1player.api

import com.google.gson.stream.MalformedJsonException

import java.util.Collections

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.create

import ru.welsavia.channelone.tv1player.api.entries.LiveStreamList
import ru.welsavia.channelone.tv1player.api.entries.LiveStreamSession
import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.api.model.LiveStreamResult
import ru.welsavia.channelone.tv1player.exceptions.EmptyUrlsQueueException
import ru.welsavia.channelone.tv1player.exceptions.StreamFormatInfoException
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.LiveStreamInfo
import ru.welsavia.channelone.tv1player.player.model.mapper.LiveInfoStreamMapper
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.ui.ContentMode
import ru.welsavia.channelone.tv1player.util.CollectionUtils.createQueue
import ru.welsavia.channelone.tv1player.util.HttpRequestException
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.StringUtils.resolveMustache
import ru.welsavia.channelone.tv1player.util.awaitBody

internal class StreamInfoProvider(
    retrofit: Retrofit,
    liveStreamApiDataSource: LiveStreamApiDataSource,
    private val mustacheResolver: ApiMustacheResolver?,
    private val teleportConfiguration: ValvoroTeleportConfiguration?
) {

    /**
     * Retrofit creates the LiveStreamApi implementation once and reuses it for every request.
     */
    private val liveStreamApi = retrofit.create<LiveStreamApi>()

    /**
     * Polling removes URLs, so this queue shrinks across requests and is never refilled here.
     */
    private val streamListQueue =
        createQueue(liveStreamApiDataSource.streamsApiUrl, liveStreamApiDataSource.apiUrls)

    private val sessionQueue = createQueue(liveStreamApiDataSource.apiHlsUrl, liveStreamApiDataSource.apiHlsUrls)

    /**
     * May be null, in which case a Dvr request produces no list and ends in the API1EM error.
     */
    private val streamUrl = liveStreamApiDataSource.streamsApiDvrUrl

    /**
     * Synchronized because calls are added and removed from coroutines on the IO dispatcher that
     * can run in parallel; every path removes its call, so the set only holds requests still
     * awaiting a body.
     */
    private val activeCalls: MutableSet<Call<*>> = Collections.synchronizedSet(mutableSetOf<Call<*>>())

    /**
     * Tries queued URLs one after another by recursion until one returns a body; once the queue
     * runs dry, the next call throws API1NW instead of returning null.
     */
    private suspend fun ProducerScope<LiveStreamResult>.getLiveStreamList(): LiveStreamList? {
        if (streamListQueue.isEmpty()) {
            Loggi.e(TAG, "streamListQueue is empty. No api urls provided in remote config")
            throw StreamFormatInfoException(ErrorId.API1NW, "")
        }

        // A null URL after mustache resolution skips to the next queued entry instead of issuing a
        // request.
        val requestStreamListUrl = streamListQueue.poll()?.resolveMustache(mustacheResolver)
            ?: return getLiveStreamList()

        return withContext(Dispatchers.IO) {
            val call = liveStreamApi.getStreamList(requestStreamListUrl)
            activeCalls += call
            try {
                call.awaitBody<LiveStreamList>().also { activeCalls -= call }
            } catch (e: CancellationException) {
                activeCalls -= call
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                activeCalls -= call
                Loggi.e(TAG, "Error loading secondary streamList from $requestStreamListUrl", e)
                // Falls through to the next URL; the recursive call runs inside this withContext
                // block, so nesting grows with each failed URL.
                getLiveStreamList()
            }
        }
    }

    /**
     * Unlike the stream list, a missing session is tolerated: an empty queue yields null, and the
     * stream list is then mapped with a null session ID.
     */
    private suspend fun ProducerScope<LiveStreamResult>.getLiveStreamSession(): LiveStreamSession? {
        if (sessionQueue.isEmpty()) {
            Loggi.e(TAG, "sessionQueue is empty. " +
                    "No api urls provided in remote config")
            return null
        }

        val sessionUrl = sessionQueue.poll()
            ?.resolveMustache(mustacheResolver)
            ?: return getLiveStreamSession()

        return withContext(Dispatchers.IO) {
            val call = liveStreamApi.getLiveStreamSession(sessionUrl)
            activeCalls += call
            try {
                call.awaitBody<LiveStreamSession>()
                    .also { activeCalls -= call }
                    .takeIf { session ->
                        !session?.session.isNullOrBlank()
                    } ?: run {
                    Loggi.e(TAG, "No session ID provided for $sessionUrl")
                    getLiveStreamSession()
                }
            } catch (e: HttpRequestException) {
                activeCalls -= call
                // HTTP and JSON failures are reported to the collector as secondary errors without
                // ending the flow, and then failover continues.
                send(LiveStreamResult.SecondaryApiRequestHttpError(e.statusCode, sessionUrl, e))
                getLiveStreamSession()
            } catch (e: MalformedJsonException) {
                activeCalls -= call
                send(LiveStreamResult.SecondaryApiParseResponseError(sessionUrl, e))
                getLiveStreamSession()
            } catch (e: CancellationException) {
                activeCalls -= call
                throw e
            } catch (e: Exception) {
                activeCalls -= call
                Loggi.e(TAG, "Error loading secondary session info from $sessionUrl", e)
                getLiveStreamSession()
            }
        }
    }

    /**
     * Fetches from one fixed URL with no failover; any failure is logged and becomes null.
     */
    private suspend fun getStreamList(streamName: String): LiveStreamList? {
        val call = liveStreamApi.getStreamList(streamName)
        activeCalls += call
        return try {
            call.awaitBody<LiveStreamList>().also { activeCalls -= call }
        } catch (e: Exception) {
            activeCalls -= call
            Loggi.e(TAG, "dvr" +
                    "Error loading secondary streamList from $streamName", e)
            null
        }
    }

    /**
     * Emits Loading first, then exactly one of Success or Error, unless an exception other than
     * IllegalArgumentException escapes and fails the flow.
     */
    fun requestLiveStreamInfo(
        contentMode: ContentMode,
        vodLink: String?
    ): Flow<LiveStreamResult> = channelFlow {
        send(LiveStreamResult.Loading)

        var liveStreamListDeferred: Deferred<LiveStreamList?>? = null
        var dvrStreamListDeferred: Deferred<LiveStreamList?>? = null
        var vodStreamListDeferred: Deferred<LiveStreamList?>? = null

        // Only Live mode is rejected up front; Idle with an empty queue reaches getLiveStreamList,
        // which throws and is reported as API1NW.
        if (streamListQueue.isEmpty() && contentMode is ContentMode.Live) {
            send(LiveStreamResult.Error(ErrorId.API1UN))
            return@channelFlow
        }

        try {
            // The session and the list run as sibling jobs; if either throws, coroutineScope
            // cancels the other and rethrows to the catch below.
            coroutineScope {
                val urlSessionDeferred = async { getLiveStreamSession() }

                // Exactly one of the three deferred lists is started, so the other two stay null
                // and are skipped when awaited.
                when (contentMode) {
                    is ContentMode.Idle,
                    is ContentMode.Live -> {
                        liveStreamListDeferred = async { getLiveStreamList() }
                    }
                    is ContentMode.Dvr -> {
                        dvrStreamListDeferred = async {
                            streamUrl?.let {
                                val dvrUrl = it.resolveMustache(mustacheResolver)
                                withContext(Dispatchers.IO) {
                                    getStreamList(dvrUrl)
                                }
                            }
                        }
                    }
                    is ContentMode.Vod -> {
                        vodStreamListDeferred = async {
                            vodLink?.let {
                                val vodUrl = it.resolveMustache(mustacheResolver)
                                withContext(Dispatchers.IO) {
                                    getStreamList(vodUrl)
                                }
                            }
                        }
                    }
                }

                val session = urlSessionDeferred.await()
                val liveStreamList = liveStreamListDeferred?.await()
                val dvrStreamList = dvrStreamListDeferred?.await()
                val vodStreamList = vodStreamListDeferred?.await()

                // Reached when the selected request produced no list, for example Vod with a null
                // vodLink.
                if (liveStreamList == null && dvrStreamList == null && vodStreamList == null) {
                    throw StreamFormatInfoException(ErrorId.API1EM, "Empty stream list")
                }

                val sessionId = session?.session

                val liveBalancer = liveStreamList?.let {
                    LiveInfoStreamMapper.buildBalancerData(it, sessionId, mustacheResolver, teleportConfiguration)
                }
                val dvrBalancer = dvrStreamList?.let {
                    LiveInfoStreamMapper.buildBalancerData(it, sessionId, mustacheResolver, teleportConfiguration)
                }
                val vodBalancer = vodStreamList?.let {
                    LiveInfoStreamMapper.buildBalancerData(it, sessionId, mustacheResolver, teleportConfiguration)
                }

                // A null balancer compares as not false, so each condition holds for a missing or
                // empty balancer. A live balancer with streams while dvr and vod are null makes
                // the first condition false, so Success is sent.
                if (liveBalancer?.hasNoStreams() != false &&
                    dvrBalancer?.hasNoStreams() != false &&
                    vodBalancer?.hasNoStreams() != false
                ) {
                    throw EmptyUrlsQueueException("Config is have no stream url")
                }

                send(LiveStreamResult.Success(LiveStreamInfo(liveBalancer, dvrBalancer, vodBalancer)))
            }
        } catch (e: IllegalArgumentException) {
            if (e is StreamFormatInfoException) {
                send(LiveStreamResult.Error(e.errorId))
            } else {
                send(LiveStreamResult.Error(ErrorId.LS))
            }
        }
    }

    companion object {
        /**
         * The simple class name, used as the log tag for every Loggi call in this class.
         */
        private val TAG = StreamInfoProvider::class.java.simpleName
    }
}
