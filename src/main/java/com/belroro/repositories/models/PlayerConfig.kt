/*
 * Groups a player's audio, subtitle and video-quality choices into one immutable value.
 */
package com.belroro.repositories.models

import com.belroro.repositories.settings.download.entities.VideoQuality
import com.belroro.repositories.settings.player.entities.PlayerLanguage
import com.belroro.repositories.settings.player.entities.PlayerSubtitlesStyle
import com.belroro.repositories.settings.player.entities.PlayerSubtitlesTextSize

/**
 * Every field is nullable and defaults to null, so a config can be built with any subset of values
 * set and the rest left null.
 */
data class PlayerConfig(
    val audioLanguage: PlayerLanguage? = null,
    val audioLabel: String? = null,
    val subLanguage: PlayerLanguage? = null,
    val subLabel: String? = null,
    val subSize: PlayerSubtitlesTextSize? = null,
    val subStyle: PlayerSubtitlesStyle? = null,
    val videoQuality: VideoQuality? = null,
)
