/*
 * Binds a segment id from an incoming JSON reply to the URL of the segment request it answers,
 * storing the pair in the shared facade.
 */
package com.dorsaren.core.webview.handlers

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonValue
import com.dorsaren.core.webview.NativeSendMessage
import com.dorsaren.core.webview.SegmentsRequestsFacade
import com.dorsaren.core.webview.messages.SegmentRequestMessage

/**
 * Обработчик сообщения об открытии сегмента: привязывает segmentId к исходному запросу сегмента.
 */
class SegmentOpenHandler(
    moshi: Moshi,
    private val segmentsRequestsFacade: SegmentsRequestsFacade
): ResolveHandler {

    /**
     * Built once per handler from the injected Moshi and reused for every message.
     */
    private val segmentOpenParamsAdapter: JsonAdapter<SegmentOpenParams> = moshi.adapter(SegmentOpenParams::class.java)

    override fun handle(originalMessage: NativeSendMessage, json: JsonValue) {
        // Handling stops without touching the facade when the JSON is a null literal, the original
        // message is not a SegmentRequestMessage, or its params carry no url.
        val segmentOpenParams = segmentOpenParamsAdapter.fromJson(json.jsonString) ?: return
        (originalMessage as? SegmentRequestMessage)?: return
        // The URI comes from the original request, not the reply: answering a request for url U
        // with {"segmentId":"a1"} records a1 under Uri.parse(U).
        val contextUri = ((originalMessage.params) as? SegmentRequestMessage.SegmentRequestParams)?.url ?: return
        segmentsRequestsFacade.setSegmentId(
            uri = Uri.parse(contextUri),
            segmentId = segmentOpenParams.segmentId
        )
    }

    @JsonClass(generateAdapter = true)
    data class SegmentOpenParams(
        val segmentId: String
    )
}
