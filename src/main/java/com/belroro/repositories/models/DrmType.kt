/*
 * Maps lowercase JSON DRM names to constants through Moshi; UNKNOWN has no JSON name.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class DrmType {
    @Json(name = "widevine")
    WIDEVINE,

    @Json(name = "playready")
    PLAYREADY,

    @Json(name = "fairplay")
    FAIRYPLAY,

    UNKNOWN
}
