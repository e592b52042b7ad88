package com.belroro.repositories.settings.player.entities

import com.squareup.moshi.Json

/** How subtitles are drawn over the video; the wire names are those of player-manager/config. */
enum class PlayerSubtitlesStyle {
    @Json(name = "white_with_back") BLACK_BACKGROUND,
    @Json(name = "white_without_back") WITHOUT_BACKGROUND,
    @Json(name = "transparent") TRANSPARENT_TEXT
}
