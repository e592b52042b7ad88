/*
 * Lists the subtitle text sizes, each with a short description string resource and a Compose text
 * style.
 */
package com.belroro.repositories.settings.player.entities

import com.belroro.R

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.belroro.widget.compose.theme.largeText
import com.belroro.widget.compose.theme.mediumText
import com.belroro.widget.compose.theme.smallText
import com.squareup.moshi.Json
import kotlin.text.Typography

enum class PlayerSubtitlesTextSize(
    @StringRes val desc: Int
) {
    @Json(name = "small") SMALL(R.string.abbr_size_small),
    @Json(name = "middle") MEDIUM(R.string.abbr_size_medium),
    @Json(name = "big") LARGE(R.string.abbr_size_large);

    val textStyle: TextStyle
        @Composable get() = when (this) {
            SMALL -> Typography.smallText
            MEDIUM -> Typography.mediumText
            LARGE -> Typography.largeText
        }
}
