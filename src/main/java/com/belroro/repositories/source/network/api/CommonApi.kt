/*
 * Declares the Retrofit calls for shared lookups: the ip endpoint, support contacts, legal pages,
 * FAQ, genres, default assets, onboarding, avatars, mediascope data, product content, player
 * configuration and playback options. Every path is relative, so each suspend call becomes one
 * HTTP request against the client's base URL. Results come wrapped in Response, so a non-2xx
 * status arrives as an unsuccessful Response rather than an exception, while connection failures
 * are thrown to the caller. The interface holds no state.
 */
package com.belroro.repositories.source.network.api

import com.belroro.repositories.models.Catalogue
import com.belroro.repositories.models.ConsumeDate
import com.belroro.repositories.models.DefaultAssets
import com.belroro.repositories.models.FaqList
import com.belroro.repositories.models.Genre
import com.belroro.repositories.models.IPResponse
import com.belroro.repositories.models.IsAvailable
import com.belroro.repositories.models.LegalInfo
import com.belroro.repositories.models.MediaScopeLinks
import com.belroro.repositories.models.OnBoarding
import com.belroro.repositories.models.PlayBackDownload
import com.belroro.repositories.models.PlayBackOptions
import com.belroro.repositories.models.PlayerConfig
import com.belroro.repositories.models.ProductContent
import com.belroro.repositories.models.SupportContact
import com.belroro.repositories.models.VideoType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CommonApi {

    @GET("get-ip/")
    suspend fun getIP(): Response<IPResponse>

    @GET("cms/tech_pages/tech_contact/")
    suspend fun getSupportContacts(): Response<List<SupportContact>>

    @GET("cms/tech_pages/legal/{id}/")
    suspend fun getLegal(@Path("id") id: Long): Response<LegalInfo>

    @GET("cms/tech_pages/faq/")
    suspend fun getFaq(): Response<FaqList>

    /**
     * The enum is written into the catalogue_type query as text produced by the Retrofit
     * instance's converters, so its string form must match what the server accepts.
     */
    @GET("cms/catalogue/genres/")
    suspend fun getGenres(
        @Query("catalogue_type") catalogueType: CatalogueType
    ): Response<List<Genre>>

    @GET("cms/assets/dummy/")
    suspend fun getDefaultAssets(): Response<DefaultAssets>

    /**
     * Both path segments are percent-encoded by Retrofit, and the type enum goes through the same
     * string conversion as query values.
     */
    @GET("playback-options/{type}/{id}/")
    suspend fun getPlaybackOptions(
        @Path("type") videoType: VideoType,
        @Path("id") id: Long
    ): Response<PlayBackOptions>

    @GET("playback-options/download/{type}/{id}/")
    suspend fun getPlaybackDownloadOptions(
        @Path("type") videoType: VideoType,
        @Path("id") id: Long
    ): Response<PlayBackOptions>

    /**
     * The context=parent query is fixed in the path string, so every call sends it and only the
     * episode id varies.
     */
    @GET("playback-options/episode/{id}/next/?context=parent")
    suspend fun getEpisodePlaybackOptions(
        @Path("id") id: Long
    ): Response<PlayBackOptions>

    @GET("auth/v2/users/avatars/")
    suspend fun getAvailableAvatars(): Response<List<String>>

    @GET("cms/onboarding/")
    suspend fun getOnBoarding(): Response<List<OnBoarding>>

    @GET("cms/metadata/mediascope/availability/")
    suspend fun getMediaScopeAvailability(): Response<IsAvailable>

    @GET("cms/metadata/mediascope/{id}/")
    suspend fun getMediaScopeLinks(
        @Path("id") id: Long,
        @Query("type") type: Int
    ): Response<MediaScopeLinks>

    /**
     * ids is sent as one external_ids value, so any joining of several ids is the caller's job;
     * the response maps string keys to lists of product content.
     */
    @GET("cms/products/products_episodes/")
    suspend fun getProductContent(
        @Query("external_ids") ids: String
    ): Response<Map<String, List<ProductContent>>>

    @GET("cms/content/availability/")
    suspend fun getCatalogue(): Response<Catalogue>

    @GET("player-manager/config/")
    suspend fun getPlayerConfiguration(): Response<PlayerConfig>

    /**
     * Sends the same PlayerConfig shape that getPlayerConfiguration reads, to the same path with
     * PUT; the Unit result means a successful response carries nothing to parse.
     */
    @PUT("player-manager/config/")
    suspend fun setPlayerConfiguration(@Body config: PlayerConfig): Response<Unit>

    @PUT("playback-options/download-consume/{id}")
    suspend fun consumeDownload(@Path("id") id: Long): Response<PlayBackDownload>

    /**
     * Hits the same path as consumeDownload but adds a ConsumeDate request body; both return the
     * resulting PlayBackDownload.
     */
    @PUT("playback-options/download-consume/{id}")
    suspend fun consumeDownloadWithDate(
        @Path("id") id: Long,
        @Body consumeDate: ConsumeDate
    ): Response<PlayBackDownload>

    /**
     * The path, the product id in it and the catalogue_type=series query are all fixed, so this
     * call takes no arguments, unlike getGenres.
     */
    @GET("cms/products/products/450/genres/?catalogue_type=series") // Kino1Tv
    suspend fun getKino1TvGenres(): Response<List<Genre>>
}
