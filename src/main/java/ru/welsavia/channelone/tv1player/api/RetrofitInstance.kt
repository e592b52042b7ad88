package ru.welsavia.channelone.tv1player.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every API call of the SDK takes a full url (@Url), so the base url only satisfies Retrofit's
 * builder and is never requested.
 */
private const val PLACEHOLDER_BASE_URL = "http://localhost/"

/**
 * A Retrofit on the given client, with the Gson converter that the SDK's APIs read their bodies
 * with.
 */
internal fun createRetrofitInstance(okHttpClient: OkHttpClient): Retrofit =
    Retrofit.Builder()
        .baseUrl(PLACEHOLDER_BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
