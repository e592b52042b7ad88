/*
 * Message built only through its protected no-argument constructor, with an empty type and request
 * id. Its nested params wrap a peering mode that serializes with Moshi.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.PeeringMode
import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeSendMessage

class PeeringModeMessage protected constructor(): NativeSendMessage("", EmptyJson, "")
{
    @JsonClass(generateAdapter = true)
    class PeeringModeParams(val mode: PeeringMode): JsonRepresented {
        override fun toJson(moshi: Moshi) = moshi.adapter(PeeringModeParams::class.java).toJson(this)
    }
}
