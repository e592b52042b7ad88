package com.dorsaren.core.webview

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.Configuration
import com.dorsaren.core.server.WebSocketFacade

class JsConfigProvider(
    val configuration: Configuration, val webSocketFacade: WebSocketFacade,
    val moshi: Moshi,
) {

    /**
     * Moshi generates this adapter; every field is non-null, so a missing or null JSON value fails
     * parsing.
     */
    @JsonClass(generateAdapter = true)
    class ProdConfigs(
        val apiKey: String,
        val webSocketUrl: String,
        val enabled: Boolean,
        val features: Array<String>,
        val version: String,
        val debug: Boolean,
        val verbose: Boolean,
        val strict: Boolean,
    )
}
