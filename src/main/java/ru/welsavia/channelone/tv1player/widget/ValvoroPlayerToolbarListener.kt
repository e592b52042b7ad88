package ru.welsavia.channelone.tv1player.widget

/**
 * Told when the player controls are shown or hidden; both callbacks do nothing by default.
 */
interface ValvoroPlayerToolbarListener {
    fun onShowControls() {}

    fun onHideControls() {}
}
