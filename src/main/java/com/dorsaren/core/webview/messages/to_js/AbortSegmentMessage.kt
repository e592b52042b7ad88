/*
 * Wraps an abort request for one segment id as a NativeSendMessage. The nested params class turns
 * that id into JSON through Moshi.
 */
package com.dorsaren.core.webview.messages.to_js

import com.dorsaren.core.webview.NativeSendMessage
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented

/**
 * Takes id first but forwards the arguments to NativeSendMessage as type, params, id.
 */
class AbortSegmentMessage(
    id: String,
    params: JsonRepresented,
    type: String
) : NativeSendMessage(type, params, id) {
    @JsonClass(generateAdapter = true)
    class AbortSegmentMessageParams(val segmentId: String) : JsonRepresented {
        override fun toJson(moshi: Moshi): String {
            return moshi.adapter(AbortSegmentMessageParams::class.java).toJson(this)
        }
    }
}
