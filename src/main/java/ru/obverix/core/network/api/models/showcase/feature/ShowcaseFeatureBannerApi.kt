/*
 * Describes a featured showcase banner's JSON shape for kotlinx.serialization: the banner nests a
 * link block with a quote, plus an assets block of image and video strings. Every property has a
 * default, so absent keys decode to zero, empty, or the nested EMPTY instances. isEmpty checks a
 * decoded banner against an all-default one.
 */
package ru.obverix.core.network.api.models.showcase.feature

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.BadgeApi
import ru.obverix.core.network.api.models.common.GenreApi
import ru.obverix.core.network.api.models.common.TagApi
import ru.obverix.core.network.api.models.common.VideoTypeApi

@Serializable
data class ShowcaseFeatureBannerApi(
    val id: Long = 0L,
    val url: String = "",
    val webUrl: String = "",
    val bannerLink: LinkApi = LinkApi.EMPTY,
    val assets: AssetsApi = AssetsApi.EMPTY,
    val type: VideoTypeApi = VideoTypeApi.Unknown,
    val title: String = "",
    val description: String = "",
    val seasonDescription: String = "",
    val bannerType: BannerTypeApi = BannerTypeApi.Standard,
    val contentId: Long = 0L,
    @SerialName("has_button")
    val hasButton: Boolean = false,
    @SerialName("button_text")
    val buttonText: String = ""
) {

    /**
     * The payload key availableForPlayback fills isPublished, and ageRestrictions falls back to 18
     * rather than 0 when the key is absent.
     */
    @Serializable
    data class LinkApi(
        val badge: BadgeApi = BadgeApi.EMPTY,
        val quote: QuoteApi = QuoteApi.EMPTY,
        val seasonNumber: Int = 0,
        val episodeNumber: Int = 0,
        val playbackUrl: String = "",
        val ageRestrictions: Int = 18,
        val premierYear: Int = 0,
        val shootEndYear: Int = 0,
        val ratingObverix: Double = 0.0,
        @SerialName("availableForPlayback")
        val isPublished: Boolean = false,
        val tags: List<TagApi> = emptyList(),
        val mainGenre: GenreApi = GenreApi.EMPTY,
        val genres: List<GenreApi> = emptyList()
    ) {
        companion object {
            val EMPTY: LinkApi = LinkApi()
        }
    }

    /**
     * For every property except productLogo, the serial names replace the Kotlin property names as
     * JSON keys.
     */
    @Serializable
    data class AssetsApi(
        val productLogo: String = "",
        @SerialName("HvitrinaFeatured")
        val hValvoroFeatured: String = "",
        @SerialName("VvitrinaFeatured")
        val vValvoroFeatured: String = "",
        @SerialName("vitrinavideoV")
        val vVideoAsset: String = "",
        @SerialName("vitrinavideoH")
        val hVideoAsset: String = ""
    ) {
        companion object {
            val EMPTY: AssetsApi = AssetsApi()
        }
    }

    @Serializable
    data class QuoteApi(
        val text: String = "",
        val author: String = ""
    ) {
        companion object {
            val EMPTY = QuoteApi()
        }
    }

    /**
     * Uses data-class equality, so this is true only when every field equals its default,
     * including nested objects and lists; a banner decoded with only id 5 returns false.
     */
    fun isEmpty(): Boolean = this == EMPTY

    companion object {
        private val EMPTY: ShowcaseFeatureBannerApi = ShowcaseFeatureBannerApi()
    }
}
