/*
 * Turns raw messages from the web page into typed messages with parsed parameters. A resolve
 * message answers an earlier native send: its value finds that send's context in the shared
 * resolver map, and its JSON params are parsed by the original method. A send message uses its own
 * method, and its value becomes the request id.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsMessage
import com.dorsaren.core.webview.JsRawResolveMessage
import com.dorsaren.core.webview.JsRawSendMessage
import com.dorsaren.core.webview.JsResolveMessage
import com.dorsaren.core.webview.JsSendMessage
import com.dorsaren.core.webview.RawJsMessage
import okio.Buffer

class MessagesFactory(moshi: Moshi, private val resolver: MessagesResolver) {

	private val paramsParser = JsMessagesParamsParser(moshi)

	fun parseRawMessage(message: RawJsMessage): JsMessage =
		when (message) {
			is JsRawResolveMessage -> {
				// An unknown value throws IllegalStateException, and the lookup leaves the context
				// in the map.
				val context = resolver.contexts[message.value]
					?: throw IllegalStateException("No context for resolving message: $message")

				val method = context.message.method
				val params = Buffer().apply { writeUtf8(message.params.jsonString) }.run {
					paramsParser.parse(method, this)
				}

				JsResolveMessage(context, params)
			}

			is JsRawSendMessage -> JsSendMessage(
				method = message.method,
				requestId = message.value,
				params = Buffer().apply { writeUtf8(message.params.jsonString) }.run {
					paramsParser.parse(message.method, this)
				}
			)
		}
}
