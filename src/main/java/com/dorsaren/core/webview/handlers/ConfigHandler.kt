/*
 * Applies config values sent by the page: it sets the remote config's enabled flag and
 * lastUpdated, rebuilds the shared OkHttp client with a read timeout taken from the same value,
 * and marks segments ready when enabled. It then replies synchronously with EmptyJson.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.sdk.network.OkHttpProvider
import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.RemoteConfig
import com.dorsaren.core.webview.WebViewLaunchState
import com.dorsaren.core.webview.messages.from_js.ConfigMessageParams
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

internal class ConfigHandler(
    private val readyState: WebViewLaunchState,
    private val remoteConfig: RemoteConfig
) : BaseHandler<ConfigMessageParams>(ConfigMessageParams::class) {

    override suspend fun execute(
        method: String,
        requestId: String,
        params: ConfigMessageParams
    ): HandlerResult {
        val configs = params.configs

        // enabled holds only when the value for 98 is below 1: 0 gives true and 1 gives false.
        remoteConfig.enabled = configs[98, 0] < 1
        remoteConfig.lastUpdated = configs[100, 0].toLong()

        // Key 100 is used as the HTTP read timeout in milliseconds
        val connectionTimeout = remoteConfig.lastUpdated.toLong()
        // Replacing OkHttpProvider.client affects every later reader of it, not just this handler.
        OkHttpProvider.client = OkHttpClient.Builder()
            .readTimeout(connectionTimeout, TimeUnit.MILLISECONDS)
            .build()

        configs[102, 0]

        readyState.readyForSegments = remoteConfig.enabled

        return syncResult(requestId = requestId, result = EmptyJson)
    }
}
