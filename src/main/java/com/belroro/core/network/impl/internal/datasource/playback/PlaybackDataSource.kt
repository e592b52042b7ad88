/*
 * Requests playback options for an episode or for a typed piece of content, either for streaming
 * or for download. It also reports that a download was consumed. Every call takes an optional
 * supportRetry flag and shares PlayBackApiError as its error type.
 */
package com.belroro.core.network.impl.internal.datasource.playback

import com.belroro.core.network.api.exceptions.PlayBackApiError
import valvovia.ApiResult
import ru.obverix.core.network.api.models.common.ConsumeDateApi
import valvovia.ContentType4
import ru.obverix.core.network.api.models.downloads.PlayBackDownloadApi
import ru.obverix.core.network.api.models.common.playback.PlayBackOptionsApi
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Data source (retrofit) for Playback options requests
 */
interface PlaybackDataSource {
    /**
     * The path already holds ?context=parent, so Retrofit adds supportRetryAccessFeature after it
     * with &. A null supportRetry leaves that query out entirely.
     */
    @GET("playback-options/episode/{id}/next/?context=parent")
    suspend fun getEpisodePlaybackOptions(
        @Path("id") id: Long,
        @Query("supportRetryAccessFeature") supportRetry: Boolean? = null,
    ): ApiResult<PlayBackOptionsApi, PlayBackApiError>

    /**
     * videoType becomes a path segment through Retrofit's string conversion of ContentType4, so
     * its text form picks the endpoint: playback-options/<type>/<id>/.
     */
    @GET("playback-options/{type}/{id}/")
    suspend fun getPlaybackOptions(
        @Path("type") videoType: ContentType4,
        @Path("id") id: Long,
        @Query("supportRetryAccessFeature") supportRetry: Boolean? = null,
    ): ApiResult<PlayBackOptionsApi, PlayBackApiError>

    /**
     * This uses the same parameters and result type as getPlaybackOptions, with download/ placed
     * before the type segment.
     */
    @GET("playback-options/download/{type}/{id}/")
    suspend fun getPlaybackDownloadOptions(
        @Path("type") videoType: ContentType4,
        @Path("id") id: Long,
        @Query("supportRetryAccessFeature") supportRetry: Boolean? = null,
    ): ApiResult<PlayBackOptionsApi, PlayBackApiError>

    /**
     * The consume date travels in a PUT body, and the reply is a PlayBackDownloadApi rather than
     * playback options.
     */
    @PUT("playback-options/download-consume/{id}")
    suspend fun consumeDownload(
        @Path("id") id: Long,
        @Body consumeDate: ConsumeDateApi,
        @Query("supportRetryAccessFeature") supportRetry: Boolean? = null,
    ): ApiResult<PlayBackDownloadApi, PlayBackApiError>
}
