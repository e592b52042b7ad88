package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import valvovia.JsMessage
import valvovia.JsonSerializable

internal class BypassMessage(
    id: String,
    params: JsonSerializable,
    type: String
) : JsMessage(id, params, type) {
    @JsonClass(generateAdapter = true)
    class Params(val url: String, val cleanedUrl: String) : JsonSerializable {
        override fun toJson(moshi: Moshi): String {
            // Only url and cleanedUrl are encoded here; the message id and type are not part of
            // this JSON.
            return moshi.adapter(Params::class.java).toJson(this)
        }
    }
}
