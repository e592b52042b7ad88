package ru.welsavia.channelone.tv1player.widget

/**
 * Size class of the mobile player skin: embedded in the page, or filling the screen.
 */
enum class PlayerSkinLayoutMode {
    COMPACT,
    FULLSCREEN
}
