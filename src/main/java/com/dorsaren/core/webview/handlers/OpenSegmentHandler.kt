/*
 * Completes a native segment open after the JS side resolves it with a segmentId. The original
 * request and its start time come from the SendMessageContext. The handler takes a prepared
 * segment buffer or creates one, registers it in the shared RequestsHolder under that segmentId,
 * and records the open-to-download milestone. It then resumes the waiting continuation with a
 * response that streams from the buffer. A segmentId that is already registered resumes the
 * continuation with an IllegalStateException instead.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import com.dorsaren.core.metrics.TimeMilestoneMeasurer
import com.dorsaren.core.metrics.milestones.SegmentOpenToDownloadMilestone
import com.dorsaren.core.utils.Log
import com.dorsaren.core.webview.PendingBuffers
import com.dorsaren.core.webview.RequestsHolder
import com.dorsaren.core.webview.messages.SendMessageContext
import com.dorsaren.core.webview.messages.from_js.MessageParams
import com.dorsaren.core.webview.params.SegmentOpenResolveResult
import com.dorsaren.core.webview.segment_buffer.SegmentBufferFactory

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class OpenSegmentHandler(
    private val requestHolder: RequestsHolder,
    private val pendingBuffers: PendingBuffers,
    private val segmentBufferFactory: SegmentBufferFactory,
    private val timeMilestoneMeasurer: TimeMilestoneMeasurer,
) : BaseResolveHandler<SegmentOpenResolveResult>(
    paramsType = SegmentOpenResolveResult::class,
) {

    class OpenSegmentParams(
        val request: RequestInternal,
        val startTime: Long,
    )

    override suspend fun handleResolve(context: SendMessageContext, params: SegmentOpenResolveResult) {
        /**
         * The cast throws unless the context carries OpenSegmentParams.
         */
        val requestParams = context.openSegmentParams as OpenSegmentParams
        val segmentId = params.segmentId
        /**
         * The duplicate check runs before any buffer is taken, so a rejected segmentId leaves
         * pendingBuffers untouched.
         */
        if (requestHolder.segmentRequests.containsKey(segmentId)) {
            Log.e { "request holder already contains segmentId:$segmentId" }
            context.continuation.resumeWithException(IllegalStateException("Already has request with segmentId:$segmentId"))
            return
        }

        // Reuse a buffer prepared in advance, otherwise create a new one
        val segmentBuffer = synchronized(pendingBuffers) {
            // Removing the entry under the pendingBuffers lock hands a prepared buffer to only one
            // opener among callers that lock the same object. A null result falls through to the
            // factory.
            pendingBuffers.buffers.remove(segmentId)
        } ?: segmentBufferFactory.createSegmentBuffer(segmentId)

        /**
         * The response stream reads from the same buffer that is stored in the holder below.
         * contentLength is passed as -1 and headers are empty.
         */
        val response = ResponseInternal(
            url = requestParams.request.url,
            inputStream = segmentBuffer.openInputStream(),
            contentLength = -1,
            headers = emptyMap(),
        )

        val segmentRequestHolder = RequestsHolder.SegmentRequestHolder(
            requestInternal = requestParams.request,
            segmentId = segmentId.value,
            segmentBuffer = segmentBuffer,
        )
        /**
         * The milestone spans from the request's startTime to this point.
         */
        timeMilestoneMeasurer.measurePoint(
            SegmentOpenToDownloadMilestone(
                segmentId = segmentId,
                startTime = requestParams.startTime,
            )
        )
        /**
         * Registration happens before resume, so code that runs once the caller receives the
         * response can already find the segment in segmentRequests.
         */
        requestHolder.segmentRequests.put(segmentId, segmentRequestHolder)
        context.continuation.resume(response)
    }
}
