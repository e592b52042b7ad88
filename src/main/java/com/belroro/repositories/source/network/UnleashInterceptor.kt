package com.belroro.repositories.source.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs requests to the Unleash host with the client key in the Authorization header, as the
 * Unleash client API expects.
 */
class UnleashInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header("Authorization", CLIENT_KEY).build()
        return chain.proceed(request)
    }

    companion object {
        const val CLIENT_KEY = "UNLEASH_CLIENT_KEY_PLACEHOLDER"
    }
}
