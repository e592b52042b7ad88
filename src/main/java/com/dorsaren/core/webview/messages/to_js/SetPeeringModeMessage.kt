/*
 * Wraps a peering-mode change as a NativeSendMessage. Its params class holds one PeeringMode and
 * serializes itself through a Moshi adapter, so the mode is written however the given Moshi adapts
 * PeeringMode.
 */
package com.dorsaren.core.webview.messages.to_js

import com.dorsaren.core.webview.NativeSendMessage
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.PeeringMode

class SetPeeringModeMessage(
    id: String,
    params: JsonRepresented,
    type: String
) : NativeSendMessage(type, params, id) {

    @JsonClass(generateAdapter = true)
    class PeeringRequestModeParams(val mode: PeeringMode) : JsonRepresented {
        override fun toJson(moshi: Moshi): String {
            return moshi.adapter(PeeringRequestModeParams::class.java).toJson(this)
        }
    }
}
