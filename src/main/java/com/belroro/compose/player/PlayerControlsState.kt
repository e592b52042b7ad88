/*
 * Holds the player controls state: whether they show, their type, episode availability, the
 * current playback entity, rewind mode and settings-button visibility.
 */
package com.belroro.compose.player

import com.belroro.entity.PlayBackEntity

data class PlayerControlsState(
    val show: Boolean = false,
    val type: PlayerControlsType = PlayerControlsType.VOD,
    val hasEpisodes: Boolean = true,
    val hasNextEpisode: Boolean = false,
    val playbackEntity: PlayBackEntity = PlayBackEntity.EMPTY,
    val isBroadCastRewind: Boolean = false,
    val settingsBtnVisibility: Boolean = false
)
