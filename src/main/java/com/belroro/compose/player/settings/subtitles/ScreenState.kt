/*
 * Holds what the subtitle settings screen needs: display labels for the style and size lists, the
 * current style and size values, and an index for each.
 */
package com.belroro.compose.player.settings.subtitles

import com.belroro.repositories.settings.player.entities.PlayerSubtitlesStyle
import com.belroro.repositories.settings.player.entities.PlayerSubtitlesTextSize

data class ScreenState(
    val subtitlesStylesItems: List<String>,
    val subtitlesSizeItems: List<String>,
    val subtitleStyle: PlayerSubtitlesStyle,
    val subtitleSize: PlayerSubtitlesTextSize,
    val subtitleStyleSelected: Int,
    val subtitleSizeSelected: Int,
)
