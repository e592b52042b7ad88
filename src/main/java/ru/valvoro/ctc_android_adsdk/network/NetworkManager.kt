/*
 * Sends the SDK's HTTP requests through one shared OkHttp client whose DNS lookup runs on its own
 * thread and gives up after the connect timeout. getData fetches a document on the IO dispatcher
 * once the host passes the allowed-domain check. It returns an empty nobanner XML document when
 * the host is blocked or the response is 4xx/5xx. error sends each tracking URL through
 * requestUrl, which applies the same domain check and reports the result through a callback. error
 * posts failed results as TrackingFailed events. isDomainAllowed holds the wildcard matching both
 * paths share.
 */
package ru.valvoro.ctc_android_adsdk.network

import android.net.Uri
import io.sentry.android.core.SentryLogcatAdapter
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.models.HttpClientSettings
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.entries.ConnectionTimeouts
import tv.valvoro.ads.listeners.AdProcessingEvent
import tv.valvoro.ads.utils.AdCounter
import tv.valvoro.ads.utils.HttpException

object NetworkManager {

    /**
     * The client builder reads these values once, when the object is initialized. The DNS lookup
     * reads connectTimeoutMs again on each call, so replacing this value later changes only the
     * lookup limit.
     */
    var connectionTimeouts = ConnectionTimeouts()

    val client = OkHttpClient
        .Builder()
        .dns(object : Dns {
            override fun lookup(hostname: String): List<InetAddress> {
                // A new executor is made for each lookup and shut down in the finally block, so a
                // hung resolution cannot block later lookups.
                val executor = Executors.newSingleThreadExecutor()
                val future = executor.submit(Callable resolve@{
                    try {
                        //Address resolving
                        return@resolve InetAddress.getAllByName(hostname).toList()
                    } catch (exception: UnknownHostException) {
                        // An unresolvable host gives an empty address list instead of an
                        // exception.
                        return@resolve emptyList<InetAddress>()
                    }
                })

                return try {
                    // Waits at most connectTimeoutMs for the resolving thread.
                    future.get(
                        connectionTimeouts.connectTimeoutMs.toLong(),
                        TimeUnit.MILLISECONDS
                    ) as List<InetAddress>
                } catch (exception: UnknownHostException) {
                    emptyList()
                } catch (exception: TimeoutException) {
                    //Cancel address resolving
                    if (!(future.isCancelled && future.isDone)) {
                        // Cancelling with interrupt stops the resolving thread from waiting on a
                        // result nobody will read.
                        future.cancel(true)
                    }
                    emptyList()
                } catch (exception: Exception) {
                    emptyList()
                } finally {
                    executor.shutdown()
                }
            }
        })
        .writeTimeout(connectionTimeouts.writeTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
        .readTimeout(connectionTimeouts.readTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
        .connectTimeout(connectionTimeouts.connectTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
        .build()

    /**
     * URLs are requested one after another on the IO dispatcher. Successes are ignored. A URL that
     * requestUrl skips without calling back is never reported: an empty URI, or a request that
     * threw.
     */
    suspend fun error(errors: ArrayList<String>, vastSettings: VastSettings?) {
        withContext(Dispatchers.IO) {
            errors
                .map { Uri.parse(it) }
                .forEach { uri ->
                    requestUrl(uri, vastSettings?.httpClientSettings) { success, url, statusCode, error ->
                        if (!success) {
                            // The event also records the current request and pending ad counters,
                            // read at the moment of failure.
                            vastSettings?.processingEventBus?.post(
                                AdProcessingEvent.TrackingFailed(
                                    AdData(
                                        adTrackingUrl = url,
                                        adTrackingFailedHttpStatus = statusCode,
                                        requestAdCount = AdCounter.totalCount.get(),
                                        playAdCount = AdCounter.pendingCount.get(),
                                    ),
                                    error
                                )
                            )
                        }
                    }
                }
        }
    }

    /**
     * Getting data from specified URL.
     */
    suspend fun getData(url: String, settings: HttpClientSettings?, onError: (url: String, statusCode: Int, error: Throwable) -> Unit): Deferred<String> {
        // coroutineScope returns only after the async child finishes, so the Deferred the caller
        // gets is already complete.
        return coroutineScope {
            async(Dispatchers.IO) {
                // - Settings initialization
                val httpClientSettings = settings ?: HttpClientSettings()
                val userAgent = httpClientSettings.userAgent
                val allowedAdvertDomains = httpClientSettings.allowedAdvertDomains

                // - URL handling
                val uri = Uri.parse(url)

                // A URL with no host fails this check as well; onError then receives the string
                // "null" as the host.
                if (uri.host?.let { it.isDomainAllowed(allowedAdvertDomains) } != true) {
                    onError(uri.host.toString(), 403, Throwable("Forbidden url: ${uri.host} - 403"))
                    // Blocked hosts produce an empty nobanner VAST document, so callers parse a
                    // no-ad answer rather than handle an exception.
                    return@async "<?xml version=\"1.0\"?><nobanner></nobanner>"
                }

                // - Building request
                val request = Request.Builder()
                    .url(url)
                    .header("User-Agent", userAgent)
                    .build()

                // - Processing request
                val response = client.newCall(request).execute()
                // Only 4xx and 5xx count as errors; any other code falls through and its body is
                // returned.
                if (response.code in 400..599) {
                    response.close()
                    onError(url, response.code, HttpException(response.code, "url: $url"))
                    return@async "<?xml version=\"1.0\"?><nobanner></nobanner>"
                }
                // A missing body yields an empty string.
                response.body?.string().orEmpty()
            }
        }
    }

    //Check if host in list of allowed hosts
    fun String.isDomainAllowed(allowedAdvertDomains: List<String>): Boolean {
        // An empty list permits every host.
        if (allowedAdvertDomains.isNotEmpty()) {
            val isDomainAllowed = allowedAdvertDomains.any { itemDomain ->
                val template = itemDomain
                    .replace(".", "\\.")
                    .replace("*", ".+")
                // Dots are escaped before stars become ".+", so the dot in ".+" stays a wildcard.
                // For example "*.example.com" becomes "^.+\.example\.com$". That pattern matches
                // "ads.example.com" but not "example.com".
                val regex = Regex("^$template$")
                regex.matches(this)
            }

            return isDomainAllowed
        }

        return true
    }

    fun requestUrl(
        uri: Uri,
        settings: HttpClientSettings?,
        onCompletion: ((success: Boolean, url: String, statusCode: Int, error: Throwable?) -> Unit)?
    ) {
        // - Settings initialization
        val httpClientSettings = settings ?: HttpClientSettings()
        val userAgent = httpClientSettings.userAgent
        val allowedAdvertDomains = httpClientSettings.allowedAdvertDomains

        // An empty URI returns without calling onCompletion.
        if (uri == Uri.EMPTY) return

        // A URI without a host is not checked against the allowed domains
        if (uri.host?.let { !it.isDomainAllowed(allowedAdvertDomains) } == true) {
            onCompletion?.invoke(
                false,
                uri.toString(),
                403,
                HttpException(403, "Forbidden url: ${uri.host}")
            )
            // The forbidden case reports the full URI, query included, unlike the later results.
            return
        }

        val url = uri.toString()
        try {
            val request = Request.Builder()
                .url(url)
                .header("User-Agent", userAgent)
                .build()

            val response = client.newCall(request).execute()
            // Only the status code is used, so the response is closed at once.
            response.close()

            val realTrackingUrl = url.split("?")[0]

            if (response.code in 400..599) {
                onCompletion?.invoke(
                    false,
                    realTrackingUrl,
                    response.code,
                    HttpException(response.code, "url: $realTrackingUrl")
                )
            } else {
                onCompletion?.invoke(true, realTrackingUrl, response.code, null)
            }
        } catch (e: Exception) {
            // Exceptions are only logged; onCompletion is not called, so callers see no result for
            // this URL.
            SentryLogcatAdapter.e("REQUEST_EXCEPTION", "Request error for uri: $uri\n${e.message}")
        }
    }
}
