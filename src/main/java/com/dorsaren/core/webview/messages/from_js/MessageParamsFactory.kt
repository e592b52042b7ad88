/*
 * Contract for turning a JSON buffer into message parameters with Moshi.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.Moshi
import okio.Buffer

interface MessageParamsFactory<out T : MessageParams> {
	fun parse(moshi: Moshi, source: Buffer): MessageParams?
}
