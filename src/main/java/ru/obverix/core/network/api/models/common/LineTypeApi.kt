/*
 * Maps the JSON codes for line types to constants whose names often differ from the codes. Lookups
 * must therefore use the SerialName string, not the constant name.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LineTypeApi {

    @SerialName("nw")
    NowWatching,

    @SerialName("cw")
    ContinueWatching,

    @SerialName("editors")
    Editors,

    /**
     * The wire code "partner" decodes to TvChannels.
     */
    @SerialName("partner")
    TvChannels,

    @SerialName("promo-editors")
    PromoEditors,

    @SerialName("promo-product")
    PromoProduct,

    @SerialName("promo-episodes")
    PromoEpisodes,

    @SerialName("promo-subject")
    PromoSubject,

    @SerialName("promo-seasons")
    PromoSeasons,

    @SerialName("promo-playback")
    PromoPlayback,

    @SerialName("promo-external-link")
    PromoExternal,

    @SerialName("genres")
    Genres,

    @SerialName("collections")
    Collections,

    @SerialName("promo-trailers")
    Trailers,

    @SerialName("kids-profile-banner")
    KidsBanner,

    @SerialName("dazn-genres")
    BroadcastCategory,

    @SerialName("categories")
    Categories,

    @SerialName("content-video-banner")
    VideoBanner,

    @SerialName("catalogue-category")
    CatalogueCategory,

    @SerialName("you-watched")
    YouWatched,

    @SerialName("favourites")
    Favourites,

    /**
     * The wire code "channels" decodes to ObverixTv, while TvChannels takes "partner" instead.
     */
    @SerialName("channels")
    ObverixTv,

    /**
     * Unknown has no SerialName, so it serializes under its own name, "Unknown".
     */
    Unknown,
}
