/*
 * Pairs a subtitle text size with the player's subtitle view style.
 */
package com.belroro.mvvm.player

import com.belroro.repositories.settings.player.entities.PlayerSubtitlesStyle

data class SubtitleStyle(
    val textSize: Float,
    val viewStyle: PlayerSubtitlesStyle
)
