/*
 * Sends a one-off GET to a URI through the NetworkManager client and ignores the response body. It
 * logs the URI once the call completes and passes any failure to SentryLogcatAdapter instead of
 * throwing.
 */
package valvovia

import android.net.Uri
import android.util.Log
import io.sentry.android.core.SentryLogcatAdapter
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.valvoro.tvis.network.NetworkManager

object HttpPinger {

    /**
     * The ad SDK's client: host lookups give up after 10 s, connections after 5 s, and requests to
     * the local file host are served from file: URLs.
     */
    @JvmField
    val client: OkHttpClient = NetworkManager.client

    @JvmStatic
    fun pingUri(
        uri: Uri,
        forceHttps: Boolean,
        userAgent: String,
    ) {
        // An empty Uri returns at once, without a request.
        if (Uri.EMPTY == uri) return

        val requestUri =
            if (forceHttps) {
                uri
                    .toString()
                    .replace(
                        "http://",
                        "https://",
                    )
            } else {
                uri.toString()
            }
        // execute runs synchronously on the calling thread. Any exception, including one from
        // url() for a string it cannot parse, is caught here, so the caller never sees a failure.
        try {
            Request
                .Builder()
                .url(requestUri)
                .header("User-Agent", userAgent)
                .build()
                .let(client::newCall)
                .execute()
                .use {
                    Log.d("REQUEST", requestUri)
                }
        } catch (ex: Exception) {
            SentryLogcatAdapter.e("REQUEST_EXCEPTION", "Request error for uri: $uri\n${ex.message}")
        }
    }
}
