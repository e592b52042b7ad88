/*
 * Wraps a url and its cleaned form as a NativeSendMessage. The params class serializes both
 * strings through Moshi.
 */
package com.dorsaren.core.webview.messages.to_js

import com.dorsaren.core.webview.NativeSendMessage
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsonRepresented

class BypassMessage(
    id: String,
    params: JsonRepresented,
    type: String
) : NativeSendMessage(type, params, id) {
    @JsonClass(generateAdapter = true)
    class Params(val url: String, val cleanedUrl: String) : JsonRepresented {
        override fun toJson(moshi: Moshi): String {
            // Looks up an adapter from the given Moshi on each call, so the output object has the
            // keys url and cleanedUrl.
            return moshi.adapter(Params::class.java).toJson(this)
        }
    }
}
