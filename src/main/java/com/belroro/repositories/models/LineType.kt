/*
 * Lists the kinds of content line. Moshi maps each @Json wire string to its constant. COLLECTION,
 * CIRCLES and UNKNOWN have no annotation, so they are matched by their own names.
 */
package com.belroro.repositories.models

import com.belroro.repositories.models.search.SearchResultLineType
import com.squareup.moshi.Json

enum class LineType {
    @Json(name = "nw")
    NOW_WATCHING,

    @Json(name = "cw")
    CONTINUE_WATCHING,

    @Json(name = "editors")
    EDITORS,

    @Json(name = "partner")
    PARTNER,

    @Json(name = "promo-editors")
    PROMO_EDITORS,

    @Json(name = "promo-product")
    PROMO_PRODUCT,

    @Json(name = "promo-episodes")
    PROMO_EPISODES,

    @Json(name = "promo-subject")
    PROMO_SUBJECT,

    @Json(name = "promo-seasons")
    PROMO_SEASONS,

    @Json(name = "promo-playback")
    PROMO_PLAYBACK,

    @Json(name = "promo-external-link")
    PROMO_EXTERNAL,

    @Json(name = "genres")
    GENRES,

    COLLECTION,

    @Json(name = "promo-trailers")
    TRAILER,

    @Json(name = "kids-profile-banner")
    KIDS_BANNER,

    @Json(name = "dazn-genres")
    BROADCAST_CATEGORY,

    @Json(name = "categories")
    CATEGORIES,

    @Json(name = "content-video-banner")
    VIDEO_BANNER,

    CIRCLES,

    UNKNOWN;


    companion object {
        /**
         * Overloads by parameter type, so it does not clash with the generated valueOf(String).
         * Three search line types map to line types; any other becomes UNKNOWN.
         */
        fun valueOf(type: SearchResultLineType): LineType =
            when (type) {
                SearchResultLineType.CONTENTS -> EDITORS
                SearchResultLineType.TV_CHANNELS -> PARTNER
                SearchResultLineType.COLLECTIONS -> COLLECTION
                else -> UNKNOWN
            }
    }
}
