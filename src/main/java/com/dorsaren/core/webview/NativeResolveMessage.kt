/*
 * Answers a pending JS request by building a script that calls androidBridgeResolve with the
 * quoted request id first and the params JSON second. For example, id "7" gives
 * androidBridgeResolve( followed by the quoted 7, a comma, the JSON produced by params.toJson and
 * a closing parenthesis.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.Moshi
import com.dorsaren.core.utils.appendQuoted
import com.dorsaren.core.utils.buildJsonString

class NativeResolveMessage(
    private val requestId: String,
    private val params: JsonRepresented,
) : NativeMessage {

    override fun toScript(moshi: Moshi): String =
        buildString {
            append("androidBridgeResolve(")
            appendQuoted(requestId)
            append(",")
            append(buildJsonString { params.toJson(moshi) })
            append(")")
        }

    override fun toString(): String {
        return "NativeResolveMessage(requestId:$requestId, params:$params)"
    }
}
