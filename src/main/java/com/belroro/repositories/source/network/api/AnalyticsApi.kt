/*
 * Sends one analytics event as a GET request, with the payload and two optional hashes as query
 * parameters; a null hash is left out of the URL.
 */
package com.belroro.repositories.source.network.api

import com.belroro.utils.analytics.models.AnalyticsHash
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AnalyticsApi {

    @GET("v2/event/")
    suspend fun sendEventV2(
        @Query("payload") payload: String,
        @Query("hash_long") hashLong: String?,
        @Query("hash_sess") hashSess: String?
    ): Response<AnalyticsHash>
}
