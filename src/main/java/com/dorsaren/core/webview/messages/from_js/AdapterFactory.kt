package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okio.Buffer

/**
 * Parses a params class with its generated Moshi adapter, built from the given moshi on each
 * parse. A JSON null body gives null.
 */
class AdapterFactory<T : MessageParams>(
    private val createAdapter: (Moshi) -> JsonAdapter<T>,
) : MessageParamsFactory<T> {
    override fun parse(moshi: Moshi, source: Buffer): MessageParams? = createAdapter(moshi).fromJson(source)
}
