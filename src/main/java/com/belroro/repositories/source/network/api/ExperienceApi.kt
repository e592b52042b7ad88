/*
 * Reads and writes viewing state: the watch context of a video, playback progress for episodes and
 * TV channels, the continue-watching list, history and popular content. Reads sit under the cms/
 * prefix, while the two progress writes post to content_experience/ without it, so both prefixes
 * must match the server. Paged reads return a Slice and leave limit or offset out of the query
 * when they are null.
 */
package com.belroro.repositories.source.network.api

import com.belroro.repositories.models.EpisodeState
import com.belroro.repositories.models.HistoryRaw
import com.belroro.repositories.models.ProgressState
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.WatchContext
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemContinue
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ExperienceApi {
    @GET("cms/content_experience/watch_context/{id}/context/")
    suspend fun getWatchContext(@Path("id") videoId: Long): Response<WatchContext>

    /**
     * Posts a ProgressState for one episode; the Unit result means only the status shows whether
     * the write was accepted.
     */
    @POST("content_experience/progress/episode/{id}/")
    suspend fun setEpisodeState(
        @Path("id") episodeId: Long,
        @Body state: ProgressState
    ): Response<Unit>

    @GET("cms/content_experience/watch_episode/") // Смотреть
    suspend fun getContinueWatching(): Response<List<ShowcaseLineItemContinue>>

    /**
     * Removes an entry from the watch_episode list that getContinueWatching reads, with the
     * episode id in the path.
     */
    @DELETE("cms/content_experience/watch_episode/{id}/") // Смотреть
    suspend fun deleteWatchHistory(@Path("id") episodeId: Long): Response<Unit>

    @GET("cms/content_experience/history/")
    suspend fun getHistory(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Response<Slice<HistoryRaw>>

    /**
     * Unlike deleteWatchHistory, the episode id travels as the episodeId query parameter on the
     * history path itself.
     */
    @DELETE("cms/content_experience/history/")
    suspend fun deleteHistory(@Query("episodeId") episodeId: Long): Response<Unit>

    @GET("cms/content_experience/popular_content/") // Смотрят сейчас
    suspend fun getWatchNow(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?
    ): Response<Slice<ShowcaseLineItemData>>

    /**
     * encoded = true makes Retrofit put episodeIds into the URL as given, without
     * percent-encoding, so the caller must pass text that is already valid in a query string and
     * must do any list formatting itself.
     */
    @GET("cms/content_experience/watches/")
    suspend fun getEpisodesState(
        @Query("episode_id", encoded = true) episodeIds: String
    ): Response<List<EpisodeState>>

    /**
     * Posts the same ProgressState body as setEpisodeState, but for a channel id under the tv
     * path.
     */
    @POST("content_experience/progress/tv/{id}/")
    suspend fun setTvChannelState(
        @Path("id") channelId: Long,
        @Body state: ProgressState
    ): Response<Unit>
}
