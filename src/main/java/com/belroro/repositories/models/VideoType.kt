/*
 * Lists the video kinds, and through Moshi's @Json names, the lowercase strings each is read from
 * and written as in JSON.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class VideoType {
    @Json(name = "series")

    SERIES,

    @Json(name = "season")

    SEASON,

    @Json(name = "episode")

    EPISODE,

    @Json(name = "movie")

    MOVIE,

    @Json(name = "collection")

    COLLECTION,

    @Json(name = "externallink")

    EXTERNAL_LINK,

    @Json(name = "tvmovie")

    TV_MOVIE,

    @Json(name = "trailer")

    TRAILER,

    @Json(name = "tv")

    TV,

    @Json(name = "channel")

    TV_CHANNEL,

    @Json(name = "genre")

    GENRE,

    @Json(name = "dazn-genre")

    BROADCAST_CATEGORY,

    @Json(name = "category")

    CATEGORY,

    UNKNOWN
}
