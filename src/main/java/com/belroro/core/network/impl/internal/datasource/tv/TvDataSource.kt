/*
 * Retrofit endpoints that read TV channels, either the whole available list or a single channel by
 * numeric id.
 */
package com.belroro.core.network.impl.internal.datasource.tv

import com.belroro.core.network.api.exceptions.DefaultApiError
import valvovia.ApiResult
import valvovia.TvChannelModel
import retrofit2.http.GET
import retrofit2.http.Path

interface TvDataSource {
    @GET("cms/v2/tv/channels/")
    suspend fun getAvailableTvChannels(): ApiResult<List<TvChannelModel>, DefaultApiError>

    /**
     * The id fills the {id} path segment, so 42 requests cms/v2/tv/channels/42/.
     */
    @GET("cms/v2/tv/channels/{id}/")
    suspend fun getTvChannel(@Path("id") id: Long): ApiResult<TvChannelModel, DefaultApiError>
}
