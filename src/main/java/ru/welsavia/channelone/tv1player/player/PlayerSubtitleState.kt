/*
 * Sealed subtitle states: empty, the available subtitle list, or an on/off flag together with the
 * chosen subtitle, which may be null.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.entities.Subtitle

sealed interface PlayerSubtitleState {
    object Empty : PlayerSubtitleState

    data class AvailableSubtitlesChanged(val subtitles: ArrayList<Subtitle>) : PlayerSubtitleState

    data class SubtitleChanged(val isEnabled: Boolean, val subtitle: Subtitle?) : PlayerSubtitleState
}
