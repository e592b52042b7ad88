package com.belroro.repositories.settings.download.entities

import androidx.annotation.StringRes

import com.squareup.moshi.Json

/**
 * Json names apply to Moshi only; settings storage writes the constant name instead.
 */
enum class VideoQuality(
    @StringRes val title: Int,
    @StringRes val desc: Int
) {
    @Json(name = "fhd") FULL_HD(2131887439, 2131887102),
    @Json(name = "hd") HD(2131887440, 2131887103),
    @Json(name = "sd") SD(2131887441, 2131887105),
    @Json(name = "auto") UNKNOWN(2131887442, 2131887442)
}
