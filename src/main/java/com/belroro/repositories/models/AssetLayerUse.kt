/*
 * JSON roles of a layer, background or logo; UNKNOWN is AssetLayer's default role.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class AssetLayerUse {

    @Json(name = "background")
    BACKGROUND,

    @Json(name = "logo")
    LOGOTYPE,
    UNKNOWN
}
