/*
 * Builds Media3 data source and media source factories. Their HTTP traffic goes through the
 * balancer's OkHttpClient when one is reachable, and otherwise through a fallback client that only
 * logs that requests are not intercepted. The httpClient and dataSourceFactory getters resolve the
 * client on every access, so a custom client set later affects only factories created afterwards.
 * Optional headers are added by an extra interceptor on a derived client.
 */
package com.npaw.media3.exoplayer

import com.npaw.balancer.NPAWBalancer
import com.npaw.balancer.utils.extensions.balancer
import com.npaw.shared.extensions.Log

import androidx.media3.datasource.DataSource.Factory as BaseDataSourceFactory
import androidx.media3.datasource.okhttp.OkHttpDataSource.Factory as DataSourceFactory
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory as MediaSourceFactory

import okhttp3.Interceptor
import okhttp3.OkHttpClient

class Media3ExoPlayerBalancer(private val npawPlugin: NPAWBalancer?) {

    /**
     * This client is replaced by setCustomOkHttpClient only when npawPlugin is null.
     */
    private var fallbackClient : OkHttpClient = OkHttpClient()

    private val fallbackInterceptor = Interceptor { chain ->
        val request = chain.request()
        Log.balancer.debug("Cannot intercept $request with Balancer due to null reference")
        chain.proceed(request)
    }

    private val httpClient: OkHttpClient
        get() = npawPlugin?.balancer?.client ?: run {
            fallbackClient
                .newBuilder()
                .apply {
                    Log.balancer.error("Cannot intercept requests with Balancer due to null reference")
                    addInterceptor(fallbackInterceptor)
                }.build()
        }

    fun getDataSourceFactory(headers: Map<String, String>?) : BaseDataSourceFactory {
        return when {
            // When headers are null or empty, the extra interceptor is skipped.
            headers.isNullOrEmpty() -> dataSourceFactory
            else -> {
                val httpClientWithInterceptor = httpClient.newBuilder().apply {
                    addInterceptor { chain: Interceptor.Chain ->
                        val builder = chain.request().newBuilder()
                        headers.forEach { (key, value) ->
                            builder.addHeader(key, value)
                        }
                        chain.proceed(builder.build())
                    }
                }.build()
                DataSourceFactory(httpClientWithInterceptor::newCall)
            }
        }
    }

    fun getMediaSourceFactory() : MediaSourceFactory {
        return MediaSourceFactory(dataSourceFactory)
    }

    fun setCustomOkHttpClient(okHttpClient: OkHttpClient) : Media3ExoPlayerBalancer {
        if (npawPlugin == null) {
            fallbackClient = okHttpClient
        } else {
            // Only the balancer is updated here, and fallbackClient stays unchanged.
            npawPlugin.balancer.setCustomOkHttpClient(okHttpClient)
        }
        return this
    }

    /**
     * Because this is a getter, a new factory is built on each access, using whatever client
     * httpClient resolves at that moment.
     */
    private val dataSourceFactory: BaseDataSourceFactory
        get() = DataSourceFactory(httpClient::newCall)

}
