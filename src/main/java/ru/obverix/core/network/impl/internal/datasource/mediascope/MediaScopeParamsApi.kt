/*
 * Fetches MediaScope metadata: link data for one item, chosen by id in the path and an integer
 * type query, and an availability flag.
 */
package ru.obverix.core.network.impl.internal.datasource.mediascope

import valvovia.t30
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.obverix.core.network.api.exceptions.DefaultApiError
import ru.obverix.core.network.api.models.common.IsAvailableApi
import ru.obverix.core.network.api.models.mediascope.MediaScopeLinksApi

interface MediaScopeParamsApi {

    @GET("cms/metadata/mediascope/{id}/")
    suspend fun getMediaScopeLinks(
        @Path("id") id: Long,
        @Query("type") type: Int
    ): t30<MediaScopeLinksApi, DefaultApiError>

    /**
     * Takes no arguments, so the availability answer is not tied to any id or type.
     */
    @GET("cms/metadata/mediascope/availability/")
    suspend fun getMediaScopeAvailability(): t30<IsAvailableApi, DefaultApiError>
}
