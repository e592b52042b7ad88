/*
 * Declares the Retrofit endpoints for viewing progress and history. The calls post playback
 * progress for episodes and TV channels; read episode watch states, history, continue-watching and
 * showcase lines; and delete history entries. Progress writes use content_experience/ routes,
 * while reads and deletes use cms/content_experience/ or cms/v2 routes. Every call reports
 * DefaultApiError, and the write and delete calls declare Unit.
 */
package ru.obverix.core.network.impl.internal.datasource.experience

import valvovia.t30
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.obverix.core.network.api.exceptions.DefaultApiError
import ru.obverix.core.network.api.models.common.EpisodeStateApi
import ru.obverix.core.network.api.models.common.SliceApi
import ru.obverix.core.network.api.models.experience.HistoryRawApi
import ru.obverix.core.network.api.models.experience.ProgressStateApi
import ru.obverix.core.network.api.models.experience.WatchContextApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemAmediaTvApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemYwApi
import ru.obverix.core.network.api.models.showcase.lineitems.cw.CwItemApi

interface ExperienceApi {

    @POST("content_experience/progress/episode/{id}/")
    suspend fun setEpisodeState(
        @Path("id") episodeId: Long,
        @Body state: ProgressStateApi,
    ): t30<Unit, DefaultApiError>

    @POST("content_experience/progress/tv/{id}/")
    suspend fun setTvChannelState(
        @Path("id") channelId: Long,
        @Body state: ProgressStateApi,
    ): t30<Unit, DefaultApiError>

    /**
     * encoded = true stops Retrofit from percent-encoding episodeIds. Separators in a joined id
     * list therefore reach the server as written, and the caller must encode any other reserved
     * characters itself.
     */
    @GET("cms/content_experience/watches/")
    suspend fun getEpisodesState(
        @Query(value = "episode_id", encoded = true) episodeIds: String,
    ): t30<List<EpisodeStateApi>, DefaultApiError>

    /**
     * Unlike the other SliceApi endpoints here, this one takes no limit or offset.
     */
    @GET("cms/content_experience/watch_channels/")
    suspend fun getAmediaChannels(
    ): t30<SliceApi<ShowcaseLineItemAmediaTvApi>, DefaultApiError>

    @GET("cms/content_experience/history/")
    suspend fun getHistory(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): t30<SliceApi<HistoryRawApi>, DefaultApiError>

    /**
     * The episode id goes in the episodeId query parameter on the history collection route,
     * whereas deleteWatchHistoryVod puts it in the path of the watch_episode route.
     */
    @DELETE("cms/content_experience/history/")
    suspend fun deleteHistory(
        @Query("episodeId") episodeId: Long,
    ): t30<Unit, DefaultApiError>

    @DELETE("cms/content_experience/watch_episode/{id}/")
    suspend fun deleteWatchHistoryVod(
        @Path("id") episodeId: Long,
    ): t30<Unit, DefaultApiError>

    @DELETE("cms/content_experience/watch_channels/{id}/")
    suspend fun deleteWatchHistoryChannel(
        @Path("id") channelId: Long,
    ): t30<Unit, DefaultApiError>

    @GET("cms/content_experience/popular_content/")
    suspend fun getWatchNow(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): t30<SliceApi<ShowcaseLineItemApi>, DefaultApiError>

    @GET("cms/content_experience/watch_context/{id}/context/")
    suspend fun getWatchContext(
        @Path("id") videoId: Long,
    ): t30<WatchContextApi, DefaultApiError>

    /**
     * The list elements are nullable, so callers must skip null entries.
     */
    @GET("cms/v2/content_experience/watch_episode/")
    suspend fun getContinueWatching(): t30<List<CwItemApi?>, DefaultApiError>

    @GET("cms/v2/showcases/you-watched-collection/")
    suspend fun getWatchedCollection(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): t30<SliceApi<ShowcaseLineItemYwApi>, DefaultApiError>
}
