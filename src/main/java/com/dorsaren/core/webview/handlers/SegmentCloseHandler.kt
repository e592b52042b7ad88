/*
 * Handles a segment close by finishing reads on that segment's buffer, then replies at once with
 * an empty JSON result.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.RequestsHolder
import com.dorsaren.core.webview.messages.from_js.MessageParams
import com.dorsaren.core.webview.messages.from_js.SegmentCloseParams

internal class SegmentCloseHandler(
    private val requestsHolder: RequestsHolder,
) : BaseHandler<SegmentCloseParams>(
    paramsType = SegmentCloseParams::class,
) {

    override suspend fun execute(
        method: String,
        requestId: String,
        params: SegmentCloseParams,
    ): HandlerResult {
        val segmentId = params.segmentId
        // A segmentId with no buffer is skipped, and the reply is still the same empty success.
        requestsHolder.findBuffer(segmentId)?.finishRead()

        return syncResult(requestId = requestId, result = EmptyJson)
    }
}
