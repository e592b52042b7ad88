package com.belroro.repositories.source.network.api

import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.toCatalogueType
import com.squareup.moshi.Json

/**
 * The catalogue a video is listed in; the wire name is the path segment of cms/content/{type}/.
 */
enum class CatalogueType {
    @Json(name = "movies") MOVIES,
    @Json(name = "series") SERIES,
    @Json(name = "special") STUDIO_XXX,
    @Json(name = "seasons") SEASONS,
    @Json(name = "episodes") EPISODES,
    @Json(name = "kids") KIDS,
    @Json(name = "kino1tv") KINO_1_TV,
    @Json(name = "hbomax-hbo") HBO,
    @Json(name = "hbomax-series") HBO_SERIES,
    @Json(name = "hbomax-movies") HBO_MOVIES,
    UNKNOWN;

    companion object {
        /** Movies and TV movies are in MOVIES, every other type in SERIES. */
        @JvmStatic
        fun fromVideoType(type: VideoType): CatalogueType = type.toCatalogueType()
    }
}
