/*
 * Retrofit declarations for the CMS channel reads: the full list, or one channel by id.
 */
package com.belroro.repositories.source.network.api

import com.belroro.repositories.models.TvChannel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** TV channels of the CMS, read by TvRepositoryImpl. */
interface TvApi {

    /**
     * Answers come back as raw Responses, so callers check the status and body themselves.
     */
    @GET("cms/v2/tv/channels/")
    suspend fun getAvailableTvChannels(): Response<List<TvChannel>>

    /**
     * The id fills the {id} path segment.
     */
    @GET("cms/v2/tv/channels/{id}/")
    suspend fun getTvChannel(@Path("id") id: Long): Response<TvChannel>
}
