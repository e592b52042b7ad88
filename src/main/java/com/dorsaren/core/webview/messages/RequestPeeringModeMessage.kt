/*
 * Forwards type, params and request id unchanged to the base and adds no behaviour of its own.
 */
package com.dorsaren.core.webview.messages

import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeSendMessage

class RequestPeeringModeMessage(type: String, params: JsonRepresented, requestId: String):
    NativeSendMessage(type, params, requestId)
{
}
