/*
 * Native message sent with method buffering, empty JSON params and an empty request id.
 */
package com.dorsaren.core.webview.messages.to_js

import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.NativeSendMessage

class BufferingMessage : NativeSendMessage(
	method = "buffering",
	params = EmptyJson,
	requestId = ""
)
