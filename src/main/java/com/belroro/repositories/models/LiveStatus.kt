/*
 * Broadcast states that Moshi maps from lowercase JSON names.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class LiveStatus {
    @Json(name = "announcement")
    Announcement,

    @Json(name = "live")
    Live,

    @Json(name = "processing")
    Processing,

    @Json(name = "record")
    Record,

    /**
     * Has no JSON name, and LiveBroadCast uses it as its default status.
     */
    Unknown,
}
