package ru.welsavia.channelone.tv1player.player

/**
 * The host's listener for player events, kept in ValvoroTVPlayerFragmentListeners.
 */
interface ValvoroTVPlayerListener {

    /**
     * Shared no-op instance for hosts that listen to nothing.
     */
    object Empty : ValvoroTVPlayerListener
}
