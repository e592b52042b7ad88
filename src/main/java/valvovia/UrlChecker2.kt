/*
 * Checks an advert URL for an allowed host and a reachable status, and reports the outcome through
 * an optional callback. checkUrl rejects hosts outside the allow-list with a synthetic 403.
 * Otherwise it sends a blocking GET on a shared OkHttp client and treats 4xx and 5xx codes as
 * failure. dispatchBatch moves onto the IO dispatcher and passes the batch to checkUrl only when
 * the ad config enables URL checking.
 */
package valvovia

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import tv.valvoro.ads.utils.HttpException
import java.util.concurrent.TimeUnit

internal abstract class UrlChecker2 {
    companion object {

        /**
         * Shared by every check, with DNS resolved through AppHelper and 10-second connect, read
         * and write timeouts.
         */
        private val httpClient = OkHttpClient.Builder()
            .dns(AppHelper())
            .writeTimeout(10000L, TimeUnit.MILLISECONDS)
            .readTimeout(10000L, TimeUnit.MILLISECONDS)
            .connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .build()

        internal fun checkUrl(
            uri: Uri,
            setting: HttpClientSettings? = null,
            callback: ComposableFunction4? = null,
        ) {
            val settings = setting ?: HttpClientSettings()
            val userAgent = settings.userAgent
            val allowedDomains = settings.allowedAdvertDomains

            // An empty URI is dropped silently, and the callback is not invoked.
            if (uri == Uri.EMPTY) return
            // A URI with no host skips the allow-list and goes straight to the request.
            if (uri.host != null && !isHostAllowed(uri.host!!, allowedDomains)) {
                callback?.invoke(
                    false,
                    uri.toString(),
                    403,
                    HttpException(403, "Forbidden url: ${uri.host}")
                )
                return
            }
            val url = uri.toString()
            try {
                val httpRequest = Request.Builder()
                    .url(url)
                    .header("User-Agent", userAgent)
                    .build()
                val httpCall: Call = httpClient.newCall(httpRequest)
                val response = httpCall.execute()
                // The response is closed at once because only the status code is needed, and the
                // code is still readable after closing.
                response.close()
                // Example: a 404 or 503 reports false with an HttpException, while a 200 or 204
                // reports true with no exception.
                if (response.code in 400..599) {
                    callback?.invoke(
                        false,
                        url,
                        response.code,
                        HttpException(response.code, "url: $url")
                    )
                } else {
                    callback?.invoke(true, url, response.code, null)
                }
            } catch (e: Exception) {
                // Request errors are only logged, and the callback is never called in this case,
                // so callers get no result.
                io.sentry.config.a.p(
                    "REQUEST_EXCEPTION",
                    "Request error for uri: $uri\n${e.message}"
                )
            }
        }

        private fun isHostAllowed(host: String, allowedHosts: List<String>): Boolean {
            // An empty allow-list permits every host.
            if (allowedHosts.isEmpty()) return true
            for (allowed in allowedHosts) {
                // Turns a wildcard domain pattern into a regular expression
                val regex = allowed
                    .replace(".", "\\.")
                    .replace("*", ".+")
                // The match is anchored at both ends, so the pattern *.example.com becomes
                // ^.+\.example\.com$, which matches a.example.com but not example.com itself.
                if ("^$regex$".toRegex().matches(host)) return true
            }
            return false
        }

        internal suspend fun dispatchBatch(
            batchList: ArrayList<Any>,
            currentAdConfig: AdConfig,
            selectedAdProviderConfig: Int,
        ) {
            // The switch to the IO dispatcher keeps the checking work off the caller's thread.
            withContext(Dispatchers.IO) {
                if (currentAdConfig.isUrlCheckerActive) {
                    checkUrl(
                        list = batchList,
                        adConfig = currentAdConfig,
                        adProviderPosition = selectedAdProviderConfig
                    )
                }
            }
        }
    }
}
