/*
 * Wraps the id of a segment to abort as Moshi-serializable params and passes them, with a message
 * type and request id, to the shared send-message base.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeSendMessage

class AbortSegmentMessage(type: String, params: JsonRepresented, requestId: String):
    NativeSendMessage(type, params, requestId)
{

    @JsonClass(generateAdapter = true)
    class AbortSegmentMessageParams(val segmentId: SegmentId): JsonRepresented {
        /**
         * Uses the Moshi adapter for its own class, so code holding only a JsonRepresented can
         * still get JSON.
         */
        override fun toJson(moshi: Moshi) = moshi.adapter(AbortSegmentMessageParams::class.java).toJson(this)
    }

}
