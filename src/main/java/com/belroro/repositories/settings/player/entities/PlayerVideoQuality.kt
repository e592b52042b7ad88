/*
 * Enumerates player video quality choices with Moshi names and title string resources.
 */
package com.belroro.repositories.settings.player.entities

import com.belroro.R

import androidx.annotation.StringRes
import com.squareup.moshi.Json

enum class PlayerVideoQuality(
    @StringRes private val title: Int
) {
    /**
     * JSON "fhd" maps to FULL_HD, and "auto" maps to AUTO.
     */
    @Json(name = "fhd") FULL_HD(R.string.dropdown_video_quality_full_hd),
    @Json(name = "hd") HD(R.string.dropdown_video_quality_hd),
    @Json(name = "sd") SD(R.string.dropdown_video_quality_sd),
    @Json(name = "auto") AUTO(R.string.action_title_auto);
}
