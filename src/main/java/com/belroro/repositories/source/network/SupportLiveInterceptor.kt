package com.belroro.repositories.source.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the gateway that this client can play live broadcasts: every request carries
 * supportLive=true.
 */
internal class SupportLiveInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder().addQueryParameter("supportLive", "true").build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
