package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass

/**
 * for messages with only one parameter: connection id
 */
@JsonClass(generateAdapter = true)
data class ConnectionIdParams(val connectionId: String?) : ResolveParams {
    /**
     * Hands the adapter's constructor, which takes a Moshi, to AdapterFactory.
     */
    companion object {
        @JvmField
        val FACTORY = AdapterFactory(::ConnectionIdParamsJsonAdapter)
    }
}
