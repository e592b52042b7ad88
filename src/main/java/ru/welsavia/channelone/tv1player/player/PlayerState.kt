/*
 * Sealed player state: either empty, or a change carrying the current content type.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.ui.VideoPlayer

sealed interface PlayerState {
    object Empty : PlayerState

    data class PlayerStateChanged(val contentType: VideoPlayer.ContentType) : PlayerState
}
