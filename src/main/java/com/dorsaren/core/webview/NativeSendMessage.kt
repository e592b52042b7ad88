/*
 * Builds a script that calls androidBridgeSend to push a request started on the native side into
 * the WebView. The class is open, so subclasses inherit this toScript rendering.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.Moshi
import com.dorsaren.core.utils.appendQuoted
import com.dorsaren.core.utils.buildJsonString

open class NativeSendMessage(
    internal val method: String,
    internal val params: JsonRepresented,
    internal val requestId: String,
) : NativeMessage {

    override fun toScript(moshi: Moshi): String =
        buildString {
            append("androidBridgeSend(")

            // Arguments are ordered method, params JSON, then request id, whereas the resolve call
            // puts the id first.
            appendQuoted(method)
            append(",")
            append(buildJsonString { params.toJson(moshi) })
            append(",")
            appendQuoted(requestId)

            append(")")
        }
}
