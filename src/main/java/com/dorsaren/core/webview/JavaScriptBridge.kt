/*
 * Connects a WebView's JavaScript with native code in both directions. JavaScript calls getConfig,
 * send and resolve; send and resolve turn each call into a raw message on messageChannel for a
 * consumer to read. Outgoing NativeMessages become scripts, which execute runs on the main thread,
 * suspending until the WebView reports the script evaluated.
 */
package com.dorsaren.core.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.WorkerThread
import com.squareup.moshi.Moshi
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.formatThrowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class JavaScriptBridge(
    private val webView: WebView,
    private val requestIdProvider: RequestIdProvider,
    private val moshi: Moshi,
    private val configProvider: JsConfigProvider,
    private val readyState: WebViewLaunchState
) {

    /**
     * With unlimited capacity, trySend from the JavaScript-called methods does not fail for lack
     * of room, however far the reader lags.
     */
    val messageChannel = Channel<RawJsMessage>(Channel.UNLIMITED)

    @WorkerThread
    suspend fun execute(message: NativeMessage) {
        val script = message.toScript(moshi)
        Log.d { script }
        withContext(Dispatchers.Main) {
            evaluateJavascript(script)
        }
    }

    private suspend fun evaluateJavascript(script: String) {
        // Resumes only from evaluateJavascript's callback, so execute returns after evaluation;
        // the script's result is ignored.
        suspendCoroutine { continuation ->
            webView.evaluateJavascript(script) {
                continuation.resume(Unit)
            }
        }
    }

    @JavascriptInterface
    fun getConfig(): String {
        Log.d { "getConfig()" }
        // at this point, the web view is considered to be ready to receive messages
        readyState.setManifestReady()
        val config = configProvider.get()
        return try {
            configProvider.moshi.adapter(JsConfigProvider.ProdConfigs::class.java).toJson(config)
        } catch (ex: Exception) {
            Log.e { ex.formatThrowable() }
            ""
        }.also {
            Log.d { "getConfig(): $it" }
        }
    }

    @JavascriptInterface
    fun send(method: String, params: String): String {
        // The same id is returned to JavaScript and stored in the queued message, linking the call
        // to its message.
        val requestId = getRequestId()
        Log.d { "getRequestId(): $requestId" }
        messageChannel.trySend(
            JsRawSendMessage(method, JsonValue(params), requestId)
        )
        return requestId
    }

    private fun getRequestId(): String = requestIdProvider.getRequestId()

    @JavascriptInterface
    fun resolve(requestId: String, params: String) {
        Log.d { params }
        messageChannel.trySend(
            JsRawResolveMessage(requestId, JsonValue(params))
        )
    }
}
