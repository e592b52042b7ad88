/*
 * Parameters holding a SparseIntArray of config values, read through Moshi's adapter for this
 * class; a JSON null makes the non-null cast throw.
 */
package com.dorsaren.core.webview.messages.from_js

import android.util.SparseIntArray
import com.squareup.moshi.Moshi
import okio.Buffer

data class ConfigMessageParams(
	val configs: SparseIntArray
) : MessageParams {

	companion object {
		val factory = Factory()
	}

	class Factory : MessageParamsFactory<ConfigMessageParams> {
		override fun parse(moshi: Moshi, source: Buffer) = moshi
			.adapter(ConfigMessageParams::class.java)
			.fromJson(source) as ConfigMessageParams
	}

}
