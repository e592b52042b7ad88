/*
 * Parameters with no fields; the factory ignores the JSON source and returns a fresh empty
 * instance.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.Moshi
import okio.Buffer

class BufferSizeGetParams : MessageParams {

	companion object {
		val factory = Factory()
	}

	class Factory : MessageParamsFactory<BufferSizeGetParams> {
		override fun parse(moshi: Moshi, source: Buffer): MessageParams = BufferSizeGetParams()
	}

}
