package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import valvovia.JsMessage
import valvovia.JsonSerializable

internal class AbortSegmentMessage(
    id: String,
    params: JsonSerializable,
    type: String
) : JsMessage(id, params, type) {
    /**
     * Nested so the params type belongs to this message, and the generated adapter encodes only
     * segmentId.
     */
    @JsonClass(generateAdapter = true)
    internal class AbortSegmentMessageParams(val segmentId: String) : JsonSerializable {
        override fun toJson(moshi: Moshi): String {
            return moshi.adapter(AbortSegmentMessageParams::class.java).toJson(this)
        }
    }
}
