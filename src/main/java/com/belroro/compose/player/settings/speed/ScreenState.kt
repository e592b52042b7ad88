package com.belroro.compose.player.settings.speed

/**
 * selectedIndex points into playbackSpeedItems; -1 matches no item.
 */
data class ScreenState(
    val selectedIndex: Int = -1,
    val playbackSpeedItems: List<String> = emptyList(),
)
