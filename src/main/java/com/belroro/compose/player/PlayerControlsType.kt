package com.belroro.compose.player

/**
 * Which set of playback controls the player shows: on-demand video, a live broadcast, or the TV
 * channel player.
 */
enum class PlayerControlsType {
    VOD,
    LiveBroadcast,
    AmediaTv
}
