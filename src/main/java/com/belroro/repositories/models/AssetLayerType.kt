/*
 * JSON layer kinds, image or gradient, with UNKNOWN as AssetLayer's default.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class AssetLayerType {

    @Json(name = "image")
    IMAGE,

    @Json(name = "gradient")
    GRADIENT,
    UNKNOWN
}
