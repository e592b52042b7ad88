/*
 * Fixed "buffering" message with empty params and request id.
 */
package com.dorsaren.core.webview.messages

import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.NativeSendMessage

class BufferingMessage: NativeSendMessage("buffering", EmptyJson, "")
