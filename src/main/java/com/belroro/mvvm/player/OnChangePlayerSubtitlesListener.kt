/*
 * Single callback that reports a subtitle text size together with a subtitle style in one call.
 */
package com.belroro.mvvm.player

import com.belroro.repositories.settings.player.entities.PlayerSubtitlesStyle
import com.belroro.repositories.settings.PlayerSubtitlesTextSize

interface OnChangePlayerSubtitlesListener {
    fun onSubtitlesStyleChanged(textSize: PlayerSubtitlesTextSize, style: PlayerSubtitlesStyle)
}
