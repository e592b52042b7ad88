/*
 * Requests playback options for a video by type and id, the options for the next episode after a
 * given one, and download options. It also records consumption of a download. All of these calls
 * type their errors as PlayBackApiError.
 */
package ru.obverix.core.network.impl.internal.datasource.playback

import valvovia.t30
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.obverix.core.network.api.exceptions.PlayBackApiError
import ru.obverix.core.network.api.models.common.ConsumeDateApi
import ru.obverix.core.network.api.models.common.VideoTypeApi
import ru.obverix.core.network.api.models.common.playback.PlayBackOptionsApi
import ru.obverix.core.network.api.models.downloads.PlayBackDownloadApi

internal interface PlaybackApi {

    /**
     * The VideoTypeApi value fills the type path segment after Retrofit converts it to a string.
     */
    @GET("playback-options/{type}/{id}/")
    suspend fun getPlaybackOptions(
        @Path("type") videoType: VideoTypeApi,
        @Path("id") id: Long
    ): t30<PlayBackOptionsApi, PlayBackApiError>

    /**
     * The context=parent query is fixed in the relative URL, so every call sends it along with the
     * id path segment.
     */
    @GET("playback-options/episode/{id}/next/?context=parent")
    suspend fun getEpisodePlaybackOptions(
        @Path("id") id: Long
    ): t30<PlayBackOptionsApi, PlayBackApiError>

    @GET("playback-options/download/{type}/{id}/")
    suspend fun getPlaybackDownloadOptions(
        @Path("type") videoType: VideoTypeApi,
        @Path("id") id: Long
    ): t30<PlayBackOptionsApi, PlayBackApiError>

    @PUT("playback-options/download-consume/{id}")
    suspend fun consumeDownload(
        @Path("id") id: Long,
        @Body consumeDate: ConsumeDateApi?
    ): t30<PlayBackDownloadApi, PlayBackApiError>
}
