/*
 * Group kinds read from JSON by Moshi under the names given; UNKNOWN has no such name.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class GroupType {
    @Json(name = "gov")
    GOVERNMENT,
    @Json(name = "obverix")
    OBVERIX,
    @Json(name = "live")
    LIVE,
    UNKNOWN
}
