/*
 * Coordinates segment requests so that each enqueued request suspends its caller until one result
 * arrives: a network response, a stored or awaited segment source, or an error. Requests live in a
 * list guarded by a controller-wide mutex, and each one also has its own mutex for its flags,
 * source and continuation. Lookups take the controller lock only briefly and then lock the single
 * request. A source that arrives before any request claims its segment id is parked in
 * pendingSources until serveSegment assigns that id. Storage events prune matching requests, and
 * releaseAll fails the unresumed requests and closes parked sources before it cancels the scope.
 */
package valvovia

import com.dorsaren.core.SegmentId
import com.dorsaren.core.http.RequestHandler
import android.net.Uri
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import okhttp3.HttpUrl
import okhttp3.Response
import okhttp3.internal.Util
import okio.BufferedSource

class SegmentRequestController(private val config: CacheConfig, storage: ComposeSerialUtils) {
    lateinit var primaryHandler: RequestHandler
    lateinit var secondaryHandler: RequestHandler

    /**
     * Guarded by mutex. The capacity of 4 is only the initial size; isFull compares the count
     * against config.maxRequests.
     */
    private val requests = ArrayList<SegmentRequest>(4)
    private val mutex = PushRegistry()
    private val storage = SegmentStorage(config, storage)
    /**
     * SupervisorJob keeps one failed child from cancelling the scope. releaseAll cancels the
     * scope, which stops the storage event collector started in init.
     */
    private val scope = CoroutineScope(CoroutineName("RequestsController") + SupervisorJob() + Dispatchers.Default)

    /**
     * Sources that arrived for a segment id before any request was assigned that id.
     */
    private val pendingSources = HashMap<SegmentId, BufferedSource>()

    init {
        val flow = this.storage.events
        // For each storage event, every request whose originalRequest equals the event is removed
        // under mutex.
        flow.onEach { request ->
            mutex.withLock { requests.removeAll { it.originalRequest == request } }
        }.launchIn(scope)
    }

    // Callers hold [mutex].
    fun findRequest(request: RequestInternal): SegmentRequest? =
        requests.find { it.originalRequest == request }

    // Callers hold [mutex].
    fun findRequestBySegmentId(segmentId: String): SegmentRequest? =
        requests.find { it.segmentId == segmentId }

    private fun completeWithError(segmentRequest: SegmentRequest, e: Exception) {
        // The resumed flag ensures a continuation is resumed at most once, since resuming it twice
        // throws IllegalStateException. The error is wrapped as a Failure body inside a Success,
        // so the suspended enqueueRequest returns normally instead of throwing.
        if (!segmentRequest.resumed) {
            segmentRequest.continuation?.resume(
                Success(200, segmentRequest.originalRequest.uri, Failure(e), null, 52)
            )
            segmentRequest.resumed = true
            return
        }
        CoroutineErrors.fail("Segment request already resumed with result")
    }

    /**
     * Drops the request from the list and closes its source, but only once it was released.
     */
    suspend fun onRequestClosed(request: RequestInternal) {
        // The controller lock is released before req.mutex is taken. The controller lock is then
        // taken again inside req.mutex to remove the request.
        val req = mutex.withLock { findRequest(request) } ?: return DefaultValue.fail(request.uri, "No request ")
        req.mutex.withLock {
            val resp = req.source
            // Until the request is released, this call does nothing and the request stays in the
            // list.
            if (!req.released) return@withLock
            if (resp != null) {
                Util.closeQuietly(resp.source)
            }
            mutex.withLock { requests.remove(req) }
        }
    }

    suspend fun cancelSegment(segmentId: String) {
        val req = mutex.withLock { findRequestBySegmentId(segmentId) }
            ?: return SegmentErrors.fail(segmentId, "No segment request with segmentId: ")

        req.mutex.withLock {
            // The cancelled flag is set even when the request has not been released and stays
            // listed.
            req.cancelled = true
            if (!req.released) return@withLock
            val resp2 = req.source
            if (resp2 != null) {
                Util.closeQuietly(resp2.source)
            }
            mutex.withLock {
                requests.remove(req)
            }
        }
    }

    suspend fun finishSegment(segmentId: String) {
        // An unknown segment id returns silently, unlike cancelSegment.
        val req = mutex.withLock { findRequestBySegmentId(segmentId) } ?: return
        req.mutex.withLock { req.finished = true }
        storage.commit(req.originalRequest)
    }

    suspend fun peekSegmentId(request: RequestInternal): SegmentAssignment? {
        val req = mutex.withLock { findRequest(request) }
        // Finished requests give null. An unknown request still gives an assignment whose segment
        // id is null.
        if (req != null && req.finished) return null
        val segmentId = req?.let { it.mutex.withLock { it.segmentId } }
        return SegmentAssignment(request, segmentId)
    }

    suspend fun enqueueRequest(request: RequestInternal, onStarted: () -> Unit): Success {
        val storage2 = SegmentRequest(request)
        // The request is listed before storage.enqueue, so lookups triggered by storage can find
        // it.
        mutex.withLock { requests += storage2 }
        storage.enqueue(request)
        return suspendCancellableCoroutine { continuation ->
            storage2.continuation = continuation
            onStarted()
        }
    }

    suspend fun storeSegment(segmentId: String, source: BufferedSource) {
        val req = mutex.withLock { findRequestBySegmentId(segmentId) }
        if (req != null) {
            storage.commit(req.originalRequest)
            req.mutex.withLock { onSource(req, source) }
        } else {
            mutex.withLock {
                // A second source for the same id replaces the first one in the map.
                pendingSources[SegmentId(segmentId)] = source
            }
        }
    }

    @Throws(InterruptedException::class)
    suspend fun awaitSegment(segmentId: String, source: BufferedSource): Long {
        val req = mutex.withLock { findRequestBySegmentId(segmentId) }
            ?: return SegmentErrors.fail(segmentId, "No request with such segmentId: ")
        // onSource2 takes req.mutex itself, so no lock is held around this call.
        return onSource2(req, source)
    }

    suspend fun failSegment(segmentId: String, e: Exception) {
        val req = mutex.withLock { findRequestBySegmentId(segmentId) }
        if (req == null) {
            SegmentErrors.fail(segmentId, "No request with segmentId: ")
        } else {
            req.mutex.withLock { completeWithError(req, e) }
        }
    }

    /**
     * For example, with maxRequests 4 and four listed requests, this returns true.
     */
    suspend fun isFull(): Boolean = mutex.withLock { requests.size >= config.maxRequests }

    suspend fun serveSegment(
        request: RequestInternal,
        segmentId: String,
    ) {
        val req = mutex.withLock { findRequest(request) } ?: return DefaultValue.fail(request.uri, "No request for ")
        // The id is assigned even when nothing is parked, so a later storeSegment can find this
        // request by id.
        req.mutex.withLock { req.segmentId = segmentId }
        // remove both returns the parked source and clears its entry. With no parked source, the
        // request stays suspended.
        val p = mutex.withLock { pendingSources.remove(SegmentId(segmentId)) } ?: return
        storage.commit(request)
        req.mutex.withLock {
            onSource(req, p)
        }
    }

    suspend fun handleResponse(
        request: RequestInternal,
        resp: Response,
    ) {
        val req = mutex.withLock { findRequest(request) } ?: return DefaultValue.fail(request.uri, "No request ")
        req.mutex.withLock { onResponse(req, resp) }
    }

    suspend fun handleFailure(request: RequestInternal, e: Exception) {
        val req = mutex.withLock { findRequest(request) } ?: return DefaultValue.fail(request.uri, "No request ")
        req.mutex.withLock { completeWithError(req, e) }
    }

    private fun onResponse(segmentRequest: SegmentRequest, response: Response) {
        if (!segmentRequest.resumed) {
            val interct = ActionRunnable(this, segmentRequest, 0)
            // The non-null assertion throws if the response has no body.
            val obj = response.body()!!.source()
            val fakeSource = SegmentSource(obj, interct)
            val continuation = segmentRequest.continuation
            if (continuation != null) {
                // In OkHttp, response.request() is the final request after redirects, so this URL
                // can differ from originalRequest.uri.
                val url: HttpUrl = response.request().url()
                continuation.resume(
                    Success(
                        response.code(),
                        Uri.parse(url.toString()),
                        fakeSource.body,
                        response.headers().toMultimap(),
                        20
                    )
                )
            }
            // The request is marked resumed even when no continuation was stored.
            segmentRequest.resumed = true
            return
        }
        CoroutineErrors.fail("Segment request already resumed")
    }

    private fun onSource(segmentRequest: SegmentRequest, source: BufferedSource) {
        val f1 = SourceHook(12, this, segmentRequest)
        val fakeSource = SegmentSource(source, f1)
        if (!segmentRequest.resumed) {
            segmentRequest.source = fakeSource
            segmentRequest.continuation?.resume(
                Success(
                    200, segmentRequest.originalRequest.uri,
                    fakeSource.body, emptyMap(), 20
                )
            )
            segmentRequest.resumed = true
        } else {
            CoroutineErrors.fail("Segment request already resumed with result")
        }
    }

    private suspend fun onSource2(segmentRequest: SegmentRequest, source: BufferedSource): Long {
        val interceptionHook = ActionRunnable(this, segmentRequest, 1)
        val fakeSource = SegmentSource(source, interceptionHook)
        // The flow wraps the hooked body and is handed to the caller as the response body.
        val flow = MediaCodecListCompat(fakeSource.body)
        // The request is resumed under its lock, but the wait below happens after the lock is
        // released, so other callers can lock this request while the body is read.
        segmentRequest.mutex.withLock {
            if (segmentRequest.resumed) error("Segment request already resumed with result")
            segmentRequest.source = fakeSource
            segmentRequest.continuation?.resume(
                Success(
                    200,
                    segmentRequest.originalRequest.uri,
                    flow,
                    emptyMap(),
                    20
                )
            )
            segmentRequest.resumed = true
        }
        // Blocks until the body has been consumed.
        flow.done.await()
        // This is the byte count that the flow recorded once done completed.
        return flow.bytesRead
    }

    suspend fun getOriginalRequest(segmentId: String) = mutex.withLock {
        findRequestBySegmentId(segmentId)?.originalRequest
    }

    suspend fun releaseAll() {
        // The whole release runs under the controller mutex and takes each request's mutex inside
        // it.
        mutex.withLock {
            requests.forEach { req ->
                req.mutex.withLock {
                    req.released = true
                    req.cancelled = true
                    // Only unresumed continuations get the IOException. Already resumed requests
                    // are marked released and cancelled but keep their source.
                    if (!req.resumed) {
                        req.continuation?.resumeWithException(IOException("Release requests"))
                    }
                }
            }
            requests.clear()
            // Parked sources are closed here because the request list is now empty and nothing can
            // claim them.
            pendingSources.values.forEach { Util.closeQuietly(it) }
            pendingSources.clear()
        }
        storage.flush()
        scope.cancel()
    }

    suspend fun peekSource(segmentId: String): BufferedSource? {
        val req = mutex.withLock { findRequestBySegmentId(segmentId) }
        if (req == null) {
            SegmentErrors.fail(segmentId, "No request with segmentId: ")
            return null
        }
        // peek reads ahead without consuming the source. The result is null when no source has
        // been attached yet.
        return req.mutex.withLock { req.source?.source?.peek() }
    }
}
