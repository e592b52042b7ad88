/*
 * Declares Retrofit endpoints for viewing experience: continue-watching, episode watch states,
 * progress reporting for episodes and TV channels, watch context, popular content, history and
 * watched collections. Reads are GETs, progress writes are POSTs with a ProgressState body, and
 * removals are DELETEs returning Unit. Listing endpoints take nullable limit and offset and return
 * SliceApi pages. The methods keep no shared state.
 */
package com.belroro.core.network.impl.internal.datasource.experience

import com.belroro.core.network.api.exceptions.DefaultApiError
import valvovia.ApiResult
import com.belroro.core.network.api.models.common.SliceApi
import ru.obverix.core.network.api.models.showcase.lineitems.cw.CwItemApi
import ru.obverix.core.network.api.models.common.EpisodeStateApi
import valvovia.HistoryApi
import com.belroro.repositories.models.ProgressState
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemAmediaTvApi
import valvovia.ShowcaseLineItem2
import valvovia.WatchContext
import valvovia.WatchedCollectionItem
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ExperienceDataSource {

    @GET("cms/v2/content_experience/watch_episode/")
    suspend fun getContinueWatching(): ApiResult<List<CwItemApi>, DefaultApiError>

    /**
     * encoded = true stops Retrofit from percent-encoding the value, so a caller-built string of
     * episode ids keeps its separators as written.
     */
    @GET("cms/content_experience/watches/")
    suspend fun getEpisodesState(
        @Query("episode_id", encoded = true) episodeIds: String,
    ): ApiResult<List<EpisodeStateApi>, DefaultApiError>


    /**
     * Episode progress and channel progress send the same ProgressState body but use different
     * path segments, episode versus tv.
     */
    @POST("content_experience/progress/episode/{id}/")
    suspend fun setEpisodeState(
        @Path("id") episodeId: Long,
        @Body state: ProgressState,
    ): ApiResult<Unit, DefaultApiError>

    @POST("content_experience/progress/tv/{id}/")
    suspend fun setTvChannelState(
        @Path("id") channelId: Long,
        @Body state: ProgressState,
    ): ApiResult<Unit, DefaultApiError>

    @GET("cms/content_experience/watch_context/{id}/context/")
    suspend fun getWatchContext(
        @Path("id") videoId: Long,
    ): ApiResult<WatchContext, DefaultApiError>

    @GET("cms/content_experience/popular_content/")
    suspend fun getWatchNow(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): ApiResult<SliceApi<ShowcaseLineItem2>, DefaultApiError>

    @GET("cms/content_experience/history/")
    suspend fun getHistory(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): ApiResult<SliceApi<HistoryApi>, DefaultApiError>

    /**
     * History rows are removed by an episodeId query parameter on the collection URL rather than
     * by a path segment.
     */
    @DELETE("cms/content_experience/history/")
    suspend fun deleteHistory(
        @Query("episodeId") episodeId: Long
    ): ApiResult<Unit, DefaultApiError>

    /**
     * Channel watch entries and VOD watch entries are deleted through separate endpoints, each
     * taking its own id in the path.
     */
    @DELETE("cms/content_experience/watch_channels/{id}/")
    suspend fun deleteWatchHistoryChannel(
        @Path("id") channelId: Long,
    ): ApiResult<Unit, DefaultApiError>

    @DELETE("cms/content_experience/watch_episode/{id}/")
    suspend fun deleteWatchHistoryVod(
        @Path("id") episodeId: Long,
    ): ApiResult<Unit, DefaultApiError>

    @GET("cms/content_experience/watch_channels/")
    suspend fun getAmediaChannels(
    ): ApiResult<SliceApi<ShowcaseLineItemAmediaTvApi>, DefaultApiError>

    /**
     * Pages with nullable limit and offset, and Retrofit omits either one from the URL when it is
     * null.
     */
    @GET("cms/v2/showcases/you-watched-collection/")
    suspend fun getWatchedCollection(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): ApiResult<SliceApi<WatchedCollectionItem>, DefaultApiError>
}
