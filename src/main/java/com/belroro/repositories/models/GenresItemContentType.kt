/*
 * Genre item content types, which Moshi reads from JSON as series or movies.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class GenresItemContentType {
    @Json(name = "series") SERIES,
    @Json(name = "movies") MOVIES,
    UNKNOWN
}
