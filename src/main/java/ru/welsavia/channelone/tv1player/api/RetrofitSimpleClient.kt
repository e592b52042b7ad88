package ru.welsavia.channelone.tv1player.api

import okhttp3.OkHttpClient

/**
 * One plain OkHttp client, shared by the SDK's direct requests (capping config, VLight).
 */
internal object RetrofitSimpleClient {
    private val client: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    fun getOkHttpClient(): OkHttpClient = client
}
