/*
 * Subtitle text sizes, each pairing a dimension resource with a description string; Moshi reads
 * and writes them as "small", "middle" and "big", so MEDIUM maps to "middle", not "medium".
 */
package com.belroro.repositories.settings

import com.belroro.R

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.squareup.moshi.Json

enum class PlayerSubtitlesTextSize(
    @DimenRes val size: Int,
    @StringRes val desc: Int
) {
    @Json(name = "small")
    SMALL(R.dimen.text_size_subtitle_small, R.string.subtitles_text_size_small),

    @Json(name = "middle")
    MEDIUM(R.dimen.text_size_subtitle_medium, R.string.subtitles_text_size_medium),

    @Json(name = "big")
    LARGE(R.dimen.text_size_subtitle_large, R.string.subtitles_text_size_large);
}
