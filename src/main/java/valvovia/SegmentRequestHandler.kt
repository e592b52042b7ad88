/*
 * JsHandler that serves three segment requests from the JS side, chosen by which constructor built
 * it. Kind 0 runs a no-argument callback, kind 1 closes a segment through
 * SegmentRequestController, and kind 2 rebuilds segment statistics into typed data and sends them
 * to a stat service. The stored service is typed Any? and cast back per kind, so handle must only
 * receive the params class passed to that constructor's super call.
 */
package valvovia

import com.dorsaren.sdk.model.SegmentType
import com.dorsaren.core.webview.messages.from_js.SegmentCloseParams
import com.dorsaren.core.webview.messages.from_js.SegmentStatParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class SegmentRequestHandler : JsHandler {

    override suspend fun handle(method: String, requestId: String, from: ResolveParams): Any? {
        return when (kind) {
            0 -> {
                from as CredentialRequest
                // The callback runs on the main dispatcher inside a flow whose errors catch
                // swallows, and the flow goes to flowResult with the request id.
                flowResult(
                    requestId,
                    flow {
                        val service: () -> Unit = service as () -> Unit
                        emit(service.invoke())
                    }.catch { }.flowOn(Dispatchers.Main)
                )
            }
            1 -> {
                // The request id is passed as the method argument of handleClose and handleStat
                // and ends up in success.
                handleClose(requestId, from as SegmentCloseParams)
            }
            else -> {
                handleStat(requestId, from as SegmentStatParams)
            }
        }
    }

    /**
     * Each constructor sets kind and service together, and handle's branch depends on that
     * pairing.
     */
    constructor(service: SegmentRequestController) : super(SegmentCloseParams::class, 0) {
        this.kind = 1
        this.service = service
    }

    constructor(holder: ConfigHolder2) : super(SegmentStatParams::class, 0) {
        this.kind = 2
        this.service = holder.statService as SegmentStatServiceHolder?
    }

    constructor(create: () -> Unit, context: RequestContext) : super(CredentialRequest::class, 0) {
        this.kind = 0
        this.service = create
    }

    @JvmField
    val kind: Int

    @JvmField
    val service: Any?

    suspend fun handleClose(
        method: String,
        from: SegmentCloseParams
    ): Any? {
        (service as SegmentRequestController).closeSegment(from.segmentId)
        return success(method)
    }

    suspend fun handleStat(
        method: String,
        from: SegmentStatParams
    ): Any? {
        val statService = service as SegmentStatServiceHolder?
        if (statService != null) {
            val timestamp: Long = from.timestamp
            val segmentId = from.result.segmentId
            val bitrate = from.result.bitrate
            val downloadMs = from.result.downloadMs
            val waitMs: Long = from.result.waitMs
            val downloadedBps: Long = from.result.downloadedBps
            val downloadedBytes: Long = from.result.downloadedBytes
            val hasTimeout: Boolean = from.result.hasTimeout
            // The mode index from JS is clamped to the known entries
            val downloadMode: DownloadMode =
                DownloadMode.entries[from.result.mode.coerceIn(0..DownloadMode.entries.lastIndex)]
            val segmentStatResult: SegmentStatResult = SegmentStatResult(segmentId, bitrate, downloadMs, waitMs, downloadedBps, downloadedBytes, hasTimeout, downloadMode, from.result.timeToFirstByte, from.result.totalTime, from.result.fromCdn, from.result.peersCount, from.result.attempts, from.result.status)
            val segmentId2 = from.request.segmentId
            val videoId = from.request.videoId
            // Quality is looked up by position and type by matching code; values that do not match
            // become UNKNOWN instead of throwing.
            val quality: SegmentQuality = SegmentQuality.values().getOrElse(from.request.quality) {
                SegmentQuality.UNKNOWN
            }
            val segmentType: SegmentType = SegmentType.entries.firstOrNull {
                from.request.type == it.code
            } ?: SegmentType.UNKNOWN
            val duration: Long = from.request.duration
            val bytesTotal: Float = from.request.bytesTotal
            val htmlTimeout: Long? = from.request.htmlTimeout
            // A null htmlTimeout is stored as -1.
            val segmentRequestData: SegmentRequestData = SegmentRequestData(segmentId2, videoId, quality, segmentType, duration, bytesTotal, htmlTimeout ?: -1L)
            val domain: Long = from.timings.domain
            val endTime: Long = from.timings.endTime
            val downloadTime: Long = from.timings.downloadTime
            val waitTime: Long = from.timings.waitTime
            val tcpConnectionTime: Long = from.timings.tcpConnectionTime
            val exception: Long = from.timings.exception
            val segmentTiming: SegmentTiming = SegmentTiming(domain, endTime, downloadTime, waitTime, tcpConnectionTime, exception)
            val segmentStatParamsData: SegmentStatParamsData = SegmentStatParamsData(timestamp, segmentStatResult, segmentRequestData, segmentTiming)
            // The send runs on the main dispatcher, and the handler suspends until it returns.
            withContext(Dispatchers.Main) {
                statService.sendSegmentStat(segmentStatParamsData)
            }
        }
        return success(method)
    }
}
