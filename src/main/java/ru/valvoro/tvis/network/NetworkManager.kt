/*
 * Fetches remote or local content and fires tracking pings through one shared OkHttpClient.
 * getData runs a request on the IO dispatcher and returns the body and status code as a Deferred.
 * error fills an error code into tracking URLs and requests each one, discarding the responses.
 * The client caps each DNS lookup at 10 seconds. Its interceptor answers requests for a reserved
 * host by reading local file: URLs, so getData can send file paths as ordinary HTTPS requests.
 */
package ru.valvoro.tvis.network

import android.net.Uri
import android.util.Log
import androidx.core.net.toUri
import io.sentry.android.core.SentryLogcatAdapter
import java.io.FileNotFoundException
import java.net.InetAddress
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import ru.valvoro.tvis.brackets.Bracket
import ru.valvoro.tvis.extensions.replaceTokens

object NetworkManager {

    data class ResponseResult(val body: String, val code: Int)

    /**
     * Runs on Dispatchers.IO because sendRequest blocks. URLs are requested one after another, and
     * sendRequest catches its own errors, so one failing ping does not stop the later ones.
     */
    suspend fun error(errorCode: Int, errImpTrackings: List<String>, forceHttps: Boolean, userAgent: String) {
        withContext(Dispatchers.IO) {
            errImpTrackings.map {
                it.replaceTokens(
                    mapOf(
                        Bracket.ERRORCODE.key() to "$errorCode"
                    )
                ).toUri()
            }.forEach { uri ->
                sendRequest(uri, forceHttps, userAgent)
            }
        }
    }

    fun getData(urlStr: String, userAgent: String, forceHttps: Boolean): Deferred<ResponseResult> {
        return GlobalScope.async(Dispatchers.IO) {
            val alteredUrl = urlStr
                .let {
                    if (it.startsWith("file:")) {
                        it.replace("file:", "https://${OkHttpFileUrlHandler.FILESYSTEM_HOST}")
                    } else it
                }
                .let { if (forceHttps) it.replace("http://", "https://") else it }

            val request: Request = Request.Builder()
                .url(alteredUrl)
                .header("User-Agent", userAgent)
                .build()
            // Blocking call; exceptions from building or executing the request are not caught here
            // and surface when the Deferred is awaited.
            val response = client.newCall(request).execute()

            val code = response.code
            // A missing body yields an empty string while the real status code is kept.
            val result: String = response.body?.string().orEmpty()

            return@async ResponseResult(result, code)
        }
    }

    private suspend fun sendRequest(uri: Uri, forceHttps: Boolean, userAgent: String) {
        // Empty URIs are skipped without a request.
        if (Uri.EMPTY.equals(uri)) return
        val url = if (forceHttps) {
            uri.toString().replace("http://", "https://")
        } else {
            uri.toString()
        }

        try {
            val request: Request = Request.Builder()
                .url(url)
                .header("User-Agent", userAgent)
                .build()

            // Only the hit matters, so the response is closed at once. Any exception is logged and
            // swallowed.
            client.newCall(request).execute().close()
            Log.d("REQUEST", url)
        } catch (e: Exception) {
            SentryLogcatAdapter.e("REQUEST_EXCEPTION", "Request error for uri: $uri\n${e.message}")
        }
    }

    // Also used by valvovia.HttpPinger, which pings tracking URLs the same way.
    internal val client: OkHttpClient = OkHttpClient.Builder()
        // Resolves the host on a separate thread so that the lookup gives up after 10 seconds
        .dns(object : Dns {
            // Every failure path returns an empty list instead of throwing, leaving OkHttp to
            // treat the host as unresolved.
            override fun lookup(hostname: String): List<InetAddress> {
                // Each lookup gets its own executor, shut down in finally, so no thread pool
                // outlives the call.
                val executor = Executors.newSingleThreadExecutor()
                val future = executor.submit<List<InetAddress>> { InetAddress.getAllByName(hostname).toList() }
                return try {
                    future.get(10000, TimeUnit.MILLISECONDS)
                } catch (e: UnknownHostException) {
                    listOf()
                } catch (e: TimeoutException) {
                    // cancel(true) interrupts the lookup thread that is still blocked after the 10
                    // second wait.
                    if (!future.isCancelled || !future.isDone) {
                        future.cancel(true)
                    }
                    listOf()
                } catch (e: Exception) {
                    listOf()
                } finally {
                    executor.shutdown()
                }
            }
        })
        .connectTimeout(5000, TimeUnit.MILLISECONDS)
        .addInterceptor(OkHttpFileUrlHandler)
        .build()

    // Serves requests to the local file host by reading the matching file: URL
    private object OkHttpFileUrlHandler : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val url = request.url

            // Requests for any other host pass through untouched.
            if (url.host != FILESYSTEM_HOST) return chain.proceed(request)

            // Reverses the rewrite done in getData to recover the file: URL.
            val filePath = url.toString().replace("https://$FILESYSTEM_HOST", "file:")
            try {
                // Only FileNotFoundException becomes a 404. Other read errors propagate out of the
                // interceptor.
                val fileContent = URL(filePath).readText()
                val response = Response.Builder()
                    .body(fileContent.toResponseBody())
                    .code(200)
                    .message("Some file")
                    .protocol(Protocol.HTTP_1_0)
                    .request(request)
                    .build()

                return response
            } catch (e: FileNotFoundException) {
                val response = Response.Builder()
                    .body("".toResponseBody())
                    .code(404)
                    .message(e.message ?: "File not found ($filePath)")
                    .protocol(Protocol.HTTP_1_0)
                    .request(request)
                    .build()

                return response
            }
        }

        // Must stay identical in getData and intercept, since requests are matched by this exact
        // host string.
        const val FILESYSTEM_HOST: String = "filesystem.local"
    }
}
