package ru.welsavia.channelone.tv1player.api

import okhttp3.Dispatcher
import okhttp3.OkHttpClient

/**
 * OkHttp clients of the SDK's Retrofit clients. Written from its one caller,
 * RetrofitLimitedRequestsClient: the limited client runs one request at a time, and the others
 * wait in its dispatcher's queue.
 */
internal object OkHttpClientFactory {
    private const val MAX_REQUESTS = 1

    private val limitedRequestsClient: OkHttpClient by lazy {
        val dispatcher = Dispatcher().apply {
            maxRequests = MAX_REQUESTS
            maxRequestsPerHost = MAX_REQUESTS
        }
        OkHttpClient.Builder().dispatcher(dispatcher).build()
    }

    fun getLimitedRequestsOkHttpClient(): OkHttpClient = limitedRequestsClient
}
