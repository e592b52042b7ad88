/*
 * Pairs a native message sent to the page with the suspended coroutine awaiting its reply and
 * optional segment-open parameters.
 */
package com.dorsaren.core.webview.messages

import com.dorsaren.core.webview.NativeSendMessage
import com.dorsaren.core.webview.handlers.OpenSegmentHandler
import kotlinx.coroutines.CancellableContinuation

class SendMessageContext(
	val message: NativeSendMessage,
	val continuation: CancellableContinuation<Any?>,
	val openSegmentParams: OpenSegmentHandler.OpenSegmentParams?
)
