/*
 * Lists the kinds of content line and ties each one to a fixed wire string through SerialName,
 * which kotlinx.serialization uses when encoding and decoding. fromApi converts the network
 * model's LineTypeApi into this enum. That when has no else, so every LineTypeApi value must have
 * a branch before the code compiles.
 */
package com.belroro.repositories.models.legacy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.obverix.core.network.api.models.common.LineTypeApi

@Serializable
enum class LineType {
    @SerialName("nw")
    NOW_WATCHING,

    @SerialName("cw")
    CONTINUE_WATCHING,

    @SerialName("editors")
    EDITORS,

    @SerialName("partner")
    PARTNER,

    @SerialName("promo-editors")
    PROMO_EDITORS,

    @SerialName("promo-product")
    PROMO_PRODUCT,

    @SerialName("promo-episodes")
    PROMO_EPISODES,

    @SerialName("promo-subject")
    PROMO_SUBJECT,

    @SerialName("promo-seasons")
    PROMO_SEASONS,

    @SerialName("promo-playback")
    PROMO_PLAYBACK,

    @SerialName("promo-external-link")
    PROMO_EXTERNAL,

    @SerialName("genres")
    GENRES,

    @SerialName("trailer")
    TRAILER,

    @SerialName("kids-profile-banner")
    KIDS_BANNER,

    /**
     * The wire string and the constant name differ here. Renaming the constant leaves the
     * serialized value alone, but editing the SerialName string changes what is read and written.
     */
    @SerialName("dazn-genres")
    BROADCAST_CATEGORY,

    @SerialName("categories")
    CATEGORIES,

    @SerialName("content-video-banner")
    VIDEO_BANNER,

    @SerialName("favourites")
    FAVOURITES,

    @SerialName("catalogue-category")
    CATALOGUE_CATEGORY,

    @SerialName("you-watched")
    YOU_WATCHED,

    @SerialName("channels")
    OBVERIX_TV,

    @SerialName("collections")
    COLLECTIONS,

    /**
     * UNKNOWN has no SerialName, so its serialized form is the constant name itself. In the code
     * shown, only LineTypeApi.Unknown maps to it.
     */
    UNKNOWN;

    companion object {
        /**
         * Each of the 23 constants is the target of exactly one branch. PARTNER is reached only
         * through TvChannels.
         */
        fun fromApi(value: LineTypeApi): LineType {
            return when(value) {
                LineTypeApi.NowWatching ->  NOW_WATCHING
                LineTypeApi.ContinueWatching ->  CONTINUE_WATCHING
                LineTypeApi.Editors ->  EDITORS
                // TvChannels maps to PARTNER, not OBVERIX_TV; ObverixTv has its own entry
                // below.
                LineTypeApi.TvChannels ->  PARTNER
                LineTypeApi.PromoEditors ->  PROMO_EDITORS
                LineTypeApi.PromoProduct ->  PROMO_PRODUCT
                LineTypeApi.PromoEpisodes ->  PROMO_EPISODES
                LineTypeApi.PromoSubject ->  PROMO_SUBJECT
                LineTypeApi.PromoSeasons ->  PROMO_SEASONS
                LineTypeApi.PromoPlayback ->  PROMO_PLAYBACK
                LineTypeApi.PromoExternal ->  PROMO_EXTERNAL
                LineTypeApi.Genres ->  GENRES
                // Branch order carries no meaning, because every branch matches a distinct
                // constant. Placing this entry out of declaration order changes nothing.
                LineTypeApi.Collections ->  COLLECTIONS
                LineTypeApi.Trailers ->  TRAILER
                LineTypeApi.KidsBanner ->  KIDS_BANNER
                LineTypeApi.BroadcastCategory ->  BROADCAST_CATEGORY
                LineTypeApi.Categories ->  CATEGORIES
                LineTypeApi.VideoBanner ->  VIDEO_BANNER
                LineTypeApi.CatalogueCategory ->  CATALOGUE_CATEGORY
                LineTypeApi.YouWatched ->  YOU_WATCHED
                LineTypeApi.Favourites ->  FAVOURITES
                LineTypeApi.ObverixTv -> OBVERIX_TV
                LineTypeApi.Unknown -> UNKNOWN
            }
        }
    }
}
