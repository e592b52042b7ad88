package com.dorsaren.core.webview.messages

import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.messages.from_js.BufferSizeGetParams
import com.dorsaren.core.webview.messages.from_js.ConfigMessageParams
import com.dorsaren.core.webview.messages.from_js.MessageParams
import com.dorsaren.core.webview.messages.from_js.MessageParamsFactory
import com.dorsaren.core.webview.messages.from_js.PeeringModeResolveParams
import com.dorsaren.core.webview.messages.from_js.SegmentCloseParams
import com.dorsaren.core.webview.messages.from_js.SegmentDownloadParams
import com.dorsaren.core.webview.messages.from_js.SegmentPayloadParams
import com.dorsaren.core.webview.messages.from_js.SegmentPayloadRequestParams
import com.dorsaren.core.webview.messages.from_js.SegmentStatParams
import com.dorsaren.core.webview.params.SegmentOpenResolveResult
import okio.Buffer

class JsMessagesParamsParser(
    private val moshi: Moshi
) {
    /**
     * Keys are method names matched exactly in parse; each maps to the factory that decodes that
     * method's payload.
     */
    private val parsers: Map<String, MessageParamsFactory> = mapOf(
        "config" to ConfigMessageParams.Factory,
        "bufferSize.get" to BufferSizeGetParams.Factory,
        "segment.close" to SegmentCloseParams.Factory,
        "segment.payload" to SegmentPayloadParams.Factory,
        "segment.payload.get" to SegmentPayloadRequestParams.Factory,
        "segment.stat" to SegmentStatParams.Factory,
        "segment.open" to SegmentOpenResolveResult.Factory,
        "segment.download" to SegmentDownloadParams.Factory,
        "peeringMode.get" to PeeringModeResolveParams.Factory,
    )

    /**
     * A method with no entry throws IllegalArgumentException rather than returning null.
     */
    fun parse(method: String, value: Buffer): MessageParams {
        parsers[method]
            ?.parse(moshi, value)
            ?.let { return it }
        throw IllegalArgumentException("No parser for method $method")
    }
}
