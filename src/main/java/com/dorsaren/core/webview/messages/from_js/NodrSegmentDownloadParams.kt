package com.dorsaren.core.webview.messages.from_js

/**
 * Download of a segment through the P2P network: the segment, its source url and how long the
 * whole download may take.
 */
class NodrSegmentDownloadParams(
    segmentId: String,
    val type: String,
    val url: String,
    val timeout: Long,
) : SegmentDownloadParams(segmentId) {
    /** The request key of the download: the segment id. */
    val key: String get() = segmentId

    /** The timeout, in milliseconds. */
    val timeoutMillis: Long get() = timeout

    override fun toString(): String =
        "NodrSegmentDownloadParams(\"segmentId\":$segmentId, \"url\":$url, \"timeout\":$timeout)"
}
