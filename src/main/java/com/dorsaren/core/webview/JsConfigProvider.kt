/*
 * Assembles the settings handed to the web page by combining values from Configuration with the
 * local web socket server's address. Each call to get() reads both sources again, so the result
 * follows the server's current url. The nested classes are JSON shapes whose Moshi adapters are
 * generated from the annotation; only ProdConfigs is built here.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.Configuration
import com.dorsaren.core.server.WebSocketFacade

class JsConfigProvider(
    val configuration: Configuration, val webSocketFacade: WebSocketFacade,
    val moshi: Moshi,
) {

    // The page's config: the configuration's values and the local web socket's address.
    fun get(): ProdConfigs = ProdConfigs(
        apiKey = configuration.apiKey,
        webSocketUrl = webSocketFacade.server.url.orEmpty(),
        isNeedSegmentStats = configuration.isNeedSegmentStats,
        features = configuration.features,
        version = configuration.version,
        isNeedSegmentUploadStat = configuration.isNeedSegmentUploadStat,
        isNeedPeerOpen = configuration.isNeedPeerOpen,
        isNeedPeerClose = configuration.isNeedPeerClose,
    )

    /**
     * webSocketUrl is an empty string, not null, while the server has no url, because get()
     * applies orEmpty.
     */
    @JsonClass(generateAdapter = true)
    class ProdConfigs(
        val apiKey: String,
        val webSocketUrl: String,
        val isNeedSegmentStats: Boolean,
        val features: Array<String>,
        val version: String,
        val isNeedSegmentUploadStat: Boolean,
        val isNeedPeerOpen: Boolean,
        val isNeedPeerClose: Boolean,
    )

    /**
     * Unlike ProdConfigs, it carries useFakeP2PForAndroid and lacks the upload-stat and peer open
     * and close flags.
     */
    @JsonClass(generateAdapter = true)
    class DebugConfigs(
        val apiKey: String,
        val webSocketUrl: String,
        val isNeedSegmentStats: Boolean,
        val useFakeP2PForAndroid: Int,
        val features: Array<String>,
        val version: String,
    )

    @JsonClass(generateAdapter = true)
    class NativeConfigs(val apiKey: String)
}
