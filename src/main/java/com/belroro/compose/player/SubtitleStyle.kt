/*
 * Pairs a subtitle text size with a visual style, both taken from the player settings entities.
 */
package com.belroro.compose.player

import com.belroro.repositories.settings.player.entities.PlayerSubtitlesStyle
import com.belroro.repositories.settings.player.entities.PlayerSubtitlesTextSize

data class SubtitleStyle(
    val textSize: PlayerSubtitlesTextSize,
    val viewStyle: PlayerSubtitlesStyle
) {
    companion object {
        /**
         * Medium text on a black background; ScreenState uses this as its initial subtitleStyle.
         */
        val DEFAULT = SubtitleStyle(
            PlayerSubtitlesTextSize.MEDIUM,
            PlayerSubtitlesStyle.BLACK_BACKGROUND
        )
    }
}
