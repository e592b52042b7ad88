/*
 * Builds one OkHttp GET from a ValvoroTrackingHolder and enqueues it on the shared
 * RetrofitSimpleClient client, so trackEvent returns before the request runs. An invalid url stops
 * at build time, and network failures and non-2xx answers appear only in the async callbacks.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import ru.welsavia.channelone.tv1player.api.RetrofitSimpleClient
import ru.welsavia.channelone.tv1player.tracker.internal.model.ValvoroTrackingHolder
import ru.welsavia.channelone.tv1player.util.Loggi

/**
 * Sends a resolved statistic URL as a plain GET, off the calling thread. The holder's own user
 * agent wins over the one given; a failure is only logged.
 */
internal object ValvoroTrackingNetworkClient {

    fun trackEvent(userAgent: String?, holder: ValvoroTrackingHolder) {
        // Request.Builder.url throws IllegalArgumentException for a malformed url, so nothing is
        // enqueued for it.
        val request = try {
            Request.Builder().url(holder.trackingUrl).apply {
                (holder.userAgent ?: userAgent)?.let { header("User-Agent", it) }
            }.build()
        } catch (e: IllegalArgumentException) {
            Loggi.e("Tracking url is invalid: ${holder.eventName} ${holder.trackingUrl}", e)
            return
        }
        RetrofitSimpleClient.getOkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Loggi.e("Tracking ${holder.eventName} failed: ${holder.trackingUrl}", e)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response in every branch, which frees the connection even though
                // the body is never read.
                response.use {
                    if (!it.isSuccessful) {
                        Loggi.e { "Tracking ${holder.eventName} failed, HTTP status code: ${it.code}" }
                    }
                }
            }
        })
    }
}
