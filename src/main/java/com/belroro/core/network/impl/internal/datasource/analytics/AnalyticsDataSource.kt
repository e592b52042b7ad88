package com.belroro.core.network.impl.internal.datasource.analytics

import com.belroro.core.network.api.exceptions.DefaultApiError
import ru.obverix.core.network.api.models.analytics.AnalyticsHashApi
import valvovia.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit api thr facilitate work with analytics
 * */
internal interface AnalyticsDataSource {


    /**
     * This method is used to send event to log server.
     * */
    @GET("v2/event/")
    suspend fun sendEventV2(
        @Query("payload") payload: String,
        @Query("hash_long") hashLong: String? = null,
        @Query("hash_sess") hashSess: String? = null
    ): ApiResult<AnalyticsHashApi, DefaultApiError>

}
