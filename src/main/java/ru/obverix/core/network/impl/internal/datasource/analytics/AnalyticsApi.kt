/*
 * Sends one analytics event per call to the v2 event endpoint through Retrofit, with all data
 * passed as query parameters.
 */
package ru.obverix.core.network.impl.internal.datasource.analytics

import valvovia.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query
import ru.obverix.core.network.api.exceptions.DefaultApiError
import ru.obverix.core.network.api.models.analytics.AnalyticsHashApi

interface AnalyticsApi {

    /**
     * When hashLong or hashSess is null, Retrofit leaves that query parameter out, and the decoded
     * body may itself be null.
     */
    @GET("v2/event/")
    suspend fun sendEventV2(
        @Query("payload") payload: String,
        @Query("hash_long") hashLong: String?,
        @Query("hash_sess") hashSess: String?,
    ): ApiResult<AnalyticsHashApi?, DefaultApiError>
}
