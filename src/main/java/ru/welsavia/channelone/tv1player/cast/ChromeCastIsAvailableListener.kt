package ru.welsavia.channelone.tv1player.cast

interface ChromeCastIsAvailableListener {

    /**
     * Shared no-op instance, for use where a listener is required but nothing should react.
     */
    object Empty : ChromeCastIsAvailableListener
}
