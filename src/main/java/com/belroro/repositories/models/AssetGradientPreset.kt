/*
 * Gradient presets named in JSON; UNKNOWN has no JSON name and is AssetLayer's default preset.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

enum class AssetGradientPreset {

    @Json(name = "poster-shading")
    POSTER_SHADING,

    @Json(name = "layered-poster")
    POSTER_LAYERED,
    UNKNOWN
}
