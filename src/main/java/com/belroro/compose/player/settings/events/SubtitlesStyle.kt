/*
 * Pairs the subtitle text size with the subtitle style so that both travel as one event.
 */
package com.belroro.compose.player.settings.events

import com.belroro.repositories.settings.player.entities.PlayerSubtitlesStyle
import com.belroro.repositories.settings.player.entities.PlayerSubtitlesTextSize

data class SubtitlesStyle(
    val textSize: PlayerSubtitlesTextSize,
    val style: PlayerSubtitlesStyle,
)
