/*
 * Models one catalogue video entry decoded from JSON with kotlinx.serialization, with its image
 * links in a nested assets object.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON that omits a key still decodes, and the JSON key seasons
 * fills seasonsCount.
 */
@Serializable
data class CatalogueVideoApi(
    val id: Long = 0,
    val title: String = "",
    val assets: AssetsApi = AssetsApi.EMPTY,
    val badge: BadgeApi = BadgeApi.EMPTY,
    val genres: List<GenreApi> = listOf(),
    val slug: String = "",
    val url: String = "",
    val webUrl: String = "",
    val type: VideoTypeApi = VideoTypeApi.Unknown,
    val newEpisodesCount: Int = 0,
    val ageRestrictions: Int = 18,
    val tags: List<TagApi> = listOf(),
    val backgroundColor: String = "",
    @SerialName("seasons")
    val seasonsCount: Int = 0,
    val shortDescription: String = "",
    val ratingObverix: Double = 0.0,
    val premierYear: Int = 0,
    val shootEndYear: Int = 0,
    val releaseYear: Int = 0,
) {
    /**
     * The background keys in JSON start with a capital V or H, so SerialName maps them onto
     * camel-case properties.
     */
    @Serializable
    data class AssetsApi(
        @SerialName("VproductBackground") val vProductBackground: String = "",
        @SerialName("HproductBackground") val hProductBackground: String = "",
        val productLogo: String = "",
        val productPoster: String = ""
    ) {
        companion object {
            val EMPTY = AssetsApi()
        }
    }

    companion object {
        /**
         * An instance built wholly from the defaults.
         */
        val EMPTY = CatalogueVideoApi()
    }
}
