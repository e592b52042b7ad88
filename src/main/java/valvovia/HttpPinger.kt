package valvovia

import android.net.Uri
import android.util.Log
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

object HttpPinger {

    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder()
        .dns(MediaMapperHub(12))
        .connectTimeout(5000L, TimeUnit.MILLISECONDS)
        .addInterceptor(PingInterceptor)
        .build()

    @JvmStatic
    fun pingUri(
        uri: Uri,
        forceHttps: Boolean,
        userAgent: String,
    ) {
        // An empty Uri sends no request at all.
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
        try {
            Request
                .Builder()
                .url(requestUri)
                .header("User-Agent", userAgent)
                .build()
                .let(client::newCall)
                .execute()
                .also {
                    // Logged once execute returns a response, whatever its status code.
                    Log.d("REQUEST", requestUri)
                }
        } catch (ex: Exception) {
            // Any Exception from building or running the call is reported here and never reaches
            // the caller.
            io.sentry.config.a.p("REQUEST_EXCEPTION", "Request error for uri: $uri\n${ex.message}")
        }
    }
}
