/*
 * Declares two GET calls under cms/metadata/mediascope. One fetches a MediaScopeLinksApi for an id
 * and a numeric type, and the other asks whether the feature is available.
 */
package com.belroro.core.network.impl.internal.datasource.mediascope

import com.belroro.core.network.api.exceptions.DefaultApiError
import valvovia.ApiResult
import ru.obverix.core.network.api.models.common.IsAvailableApi
import valvovia.MediaScopeLinksApi
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MediaScopeParamsDataSource {
    /**
     * For example, id 42 and type 1 give cms/metadata/mediascope/42/?type=1.
     */
    @GET("cms/metadata/mediascope/{id}/")
    suspend fun getMediaScopeLinks(
        @Path("id") id: Long,
        @Query("type") type: Int,
    ): ApiResult<MediaScopeLinksApi, DefaultApiError>

    @GET("cms/metadata/mediascope/availability/")
    suspend fun getMediaScopeAvailability(): ApiResult<IsAvailableApi, DefaultApiError>
}
