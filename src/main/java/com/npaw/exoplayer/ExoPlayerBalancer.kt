/*
 * Builds Media3 data-source and media-source factories on an OkHttp client. The client comes from
 * the NPAW balancer when one is present, and otherwise from a fallback client with an interceptor
 * that only logs. When a non-empty header map is given, an extra interceptor adds those headers to
 * every request. setCustomOkHttpClient sends a caller's client either to the balancer or to the
 * fallback and returns this, so calls can be chained.
 */
package com.npaw.exoplayer

import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.datasource.DataSource
import com.npaw.balancer.NPAWBalancer
import com.npaw.balancer.utils.extensions.balancer
import com.npaw.shared.extensions.Log
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class ExoPlayerBalancer(private val npawPlugin: NPAWBalancer?) {

    private var fallbackClient: OkHttpClient = OkHttpClient()
    private val fallbackInterceptor: Interceptor = Interceptor { chain ->
        val request = chain.request()
        Log.balancer.debug("Cannot intercept $request with Balancer due to null reference")
        chain.proceed(request)
    }

    fun getDataSourceFactory(): DataSource.Factory {
        return OkHttpDataSource.Factory(getHttpClient())
    }

    fun getDataSourceFactory(headers: Map<String, String>?): DataSource.Factory {
        // A null map and an empty map both take the path without headers.
        val isHeadersAvailable = headers != null && headers.isNotEmpty()
        val baseDataSourceFactory = if (isHeadersAvailable) {
            val headerInterceptor = Interceptor { chain ->
                val request = chain.request().newBuilder().apply {
                    // addHeader appends, so a header the request already has gets a second value
                    // instead of being replaced.
                    headers!!.forEach { (key, value) -> addHeader(key, value) }
                }.build()
                chain.proceed(request)
            }
            OkHttpDataSource.Factory(getHttpClient().newBuilder().addInterceptor(headerInterceptor).build())
        } else {
            getDataSourceFactory()
        }
        return baseDataSourceFactory
    }

    private fun getHttpClient(): OkHttpClient {
        val npawHttpClient: OkHttpClient? = npawPlugin?.balancer?.client
        // The fallback path builds a new client on each call and logs an error every time a
        // factory is requested.
        return npawHttpClient ?: fallbackClient.newBuilder().apply {
            Log.balancer.error("Cannot intercept requests with Balancer due to null reference")
            addInterceptor(fallbackInterceptor)
        }.build()
    }

    fun getMediaSourceFactory(): DefaultMediaSourceFactory {
        return DefaultMediaSourceFactory(getDataSourceFactory())
    }

    fun setCustomOkHttpClient(okHttpClient: OkHttpClient): ExoPlayerBalancer {
        // The client is read when a factory is built, so factories created before this call keep
        // the old client.
        if (npawPlugin == null) {
            fallbackClient = okHttpClient
        } else {
            npawPlugin.balancer.setCustomOkHttpClient(okHttpClient)
        }
        return this
    }
}
