package com.belroro.compose.player

import com.belroro.repositories.settings.player.entities.PlayerSubtitlesStyle
import com.belroro.repositories.settings.player.entities.PlayerSubtitlesTextSize

/**
 * Listener для взаимодействия с настройками субтитров.
 */
interface OnChangePlayerSubtitlesListener {
    /**
     * Изменены настройки стиля субтитров.
     */
    fun onSubtitlesStyleChanged(
        size: PlayerSubtitlesTextSize,
        style: PlayerSubtitlesStyle,
    )
}
