/*
 * Builds a Retrofit instance from a Builder of settings. The base URL is resolved from the
 * endpoint through HostSetting, and the converter factories are added in list order. The instance
 * is backed by a new OkHttp client that carries logging, the listed interceptors and one timeout
 * for connect, read and write.
 */
package com.belroro.repositories.source.network

import android.net.TrafficStats
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class NetworkApiFactory constructor(private val builder: Builder) {

    fun createRetrofit(): Retrofit {
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(HostSetting.resolve(builder.endPoint))
        builder.factory.forEach {
            retrofitBuilder.addConverterFactory(it)
        }
        val logging = HttpLoggingInterceptor()
        // BODY logs full request and response bodies; BASIC logs only the request and response
        // lines.
        logging.level = if (builder.loggingBody) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.BASIC
        val httpBuilder = OkHttpClient.Builder()
        // Added before the listed interceptors, so it logs each request before they add query
        // parameters or the Authorization header.
        if (builder.useDefaultInterceptors) httpBuilder.addInterceptor(logging)
        // The tag applies to the thread that runs this method.
        TrafficStats.setThreadStatsTag(100000)
        builder.interceptors.forEach {
            // A client without auth leaves out the interceptor that adds the bearer token.
            if (builder.withAuth || it !is AuthInterceptor) httpBuilder.addInterceptor(it)
        }
        httpBuilder
            .connectTimeout(builder.timeout, TimeUnit.SECONDS)
            .readTimeout(builder.timeout, TimeUnit.SECONDS)
            .writeTimeout(builder.timeout, TimeUnit.SECONDS)
        return retrofitBuilder
            .client(httpBuilder.build())
            .build()
    }


    /**
     * Builds a new Retrofit and OkHttp client on every call; nothing is cached.
     */
    fun retrofit(): Retrofit = createRetrofit()

    data class Builder(
        val endPoint: String,
        val factory: List<Converter.Factory>
    ) {
        var loggingBody: Boolean = true
        // Replaced as a whole by interceptors(); the list order is the order in which they run.
        var interceptors: List<Interceptor> = mutableListOf()
        var useDefaultInterceptors: Boolean = true
        var withAuth: Boolean = true
        /** Connect, read and write timeout, in seconds. */
        var timeout: Long = 10L

        fun interceptors(list: List<Interceptor>) {
            interceptors = list
        }
    }
}
