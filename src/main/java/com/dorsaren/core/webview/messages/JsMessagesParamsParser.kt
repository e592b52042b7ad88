/*
 * Turns the raw body of a message from the JavaScript side into a typed MessageParams object,
 * chosen by the message's method name. A fixed table maps each method string to a factory, and
 * parse passes the Moshi instance and the okio Buffer to that factory. A method name that is not
 * in the table raises an exception instead of being skipped.
 */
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
     * Keys must match the JavaScript method strings exactly. For example, "segment.payload.get"
     * selects SegmentPayloadRequestParams, while "segment.payload" selects SegmentPayloadParams.
     */
    private val parsers: Map<String, MessageParamsFactory<*>> = mapOf(
        "config" to ConfigMessageParams.factory,
        "bufferSize.get" to BufferSizeGetParams.factory,
        "segment.close" to SegmentCloseParams.FACTORY,
        "segment.payload" to SegmentPayloadParams.FACTORY,
        "segment.payload.get" to SegmentPayloadRequestParams.FACTORY,
        "segment.stat" to SegmentStatParams.FACTORY,
        "segment.open" to SegmentOpenResolveResult.FACTORY,
        "segment.download" to SegmentDownloadParams.factory,
        "peeringMode.get" to PeeringModeResolveParams.FACTORY,
    )

    fun parse(method: String, value: Buffer): MessageParams {
        parsers[method]
            ?.parse(moshi, value)
            ?.let { return it }
        // Reached when the method has no entry or the factory's result is null. For example,
        // "segment.unknown" throws "No parser for method segment.unknown".
        throw IllegalArgumentException("No parser for method $method")
    }
}
