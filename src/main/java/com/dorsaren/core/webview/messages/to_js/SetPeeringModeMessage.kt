package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import valvovia.JsMessage
import valvovia.JsonSerializable
import valvovia.PeeringMode

internal class SetPeeringModeMessage(
    id: String,
    params: JsonSerializable,
    type: String
) : JsMessage(id, params, type) {

    @JsonClass(generateAdapter = true)
    class PeeringRequestModeParams(val mode: PeeringMode) : JsonSerializable {
        /**
         * The mode value is encoded by whatever adapter the given Moshi holds for PeeringMode.
         */
        override fun toJson(moshi: Moshi): String {
            return moshi.adapter(PeeringRequestModeParams::class.java).toJson(this)
        }
    }
}
