/*
 * Row kinds that Moshi reads from their JSON names.
 */
package com.belroro.repositories.models.search

import com.squareup.moshi.Json

enum class SearchResultLineType {
    @Json(name = "contents") CONTENTS,
    @Json(name = "collections") COLLECTIONS,
    @Json(name = "channels") TV_CHANNELS,
    UNKNOWN
}
