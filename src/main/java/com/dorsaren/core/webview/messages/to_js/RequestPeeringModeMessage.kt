/*
 * Native message whose method, params and request id are all passed in unchanged.
 */
package com.dorsaren.core.webview.messages.to_js

import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeSendMessage

class RequestPeeringModeMessage(
	method: String,
	params: JsonRepresented,
	id: String
) : NativeSendMessage(method, params, id)
