package ru.welsavia.channelone.tv1player.api

/**
 * Retrofit client whose requests are limited.
 */
internal object RetrofitLimitedRequestsClient {
    /**
     * Built on first access and then shared, so there is one client.
     */
    val api by lazy {
        val okHttpClient = OkHttpClientFactory.getLimitedRequestsOkHttpClient()
        createRetrofitInstance(okHttpClient)
    }
}
