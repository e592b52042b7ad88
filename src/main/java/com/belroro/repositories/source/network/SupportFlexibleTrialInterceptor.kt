package com.belroro.repositories.source.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the gateway that this client can show flexible trials on tariffs: every request carries
 * supportFlexibleTrial=true.
 */
internal class SupportFlexibleTrialInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder().addQueryParameter("supportFlexibleTrial", "true").build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
