/*
 * Passes each request down the chain unchanged and returns its response without reading either.
 */
package com.belroro.repositories.source.network

import okhttp3.Interceptor
import okhttp3.Response

internal class DebugInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val inputRequest = chain.request()
        return chain.proceed(inputRequest)
    }
}
