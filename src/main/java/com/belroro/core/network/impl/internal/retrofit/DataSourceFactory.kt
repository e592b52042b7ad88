package com.belroro.core.network.impl.internal.retrofit

import com.belroro.repositories.source.network.EnumConverterFactory
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.obverix.core.network.impl.internal.retrofit.factory.ApiResultCallAdapterFactory
import valvovia.UrlConfig

/**
 * Builds the Retrofit behind the core data sources (core/network/impl/internal/datasource): the
 * gateway URL from [urlConfig] (which follows the belroro.host setting), the given interceptors
 * (device parameters and bearer token), ApiResult call adapting, kotlinx.serialization bodies
 * and enum wire names in paths and queries.
 */
class DataSourceFactory(
    private val urlConfig: UrlConfig,
    private val interceptors: List<Interceptor>,
) {
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        coerceInputValues = true
    }

    val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .apply { interceptors.forEach { addInterceptor(it) } }
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(urlConfig.url)
            .client(client)
            .addCallAdapterFactory(ApiResultCallAdapterFactory())
            .addConverterFactory(EnumConverterFactory())
            .addConverterFactory(JsonConverterFactory(json))
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
