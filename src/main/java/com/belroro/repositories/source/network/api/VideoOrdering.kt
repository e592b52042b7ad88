package com.belroro.repositories.source.network.api

import com.squareup.moshi.Json

/** Sort order of a catalogue page, sent as the ordering query parameter. */
enum class VideoOrdering {
    @Json(name = "title") TITLE,
    @Json(name = "-rating") RATING,
    @Json(name = "-last_publish_date") RELEASE,
    UNKNOWN
}
