package ru.welsavia.channelone.tv1player.cast

interface ChromeCastStreamListener {

    /**
     * Called when casting must end, for example when Wi-Fi is turned off; does nothing unless
     * overridden.
     */
    fun disconnectCast() {}

    /**
     * Shared no-op instance, for use where a listener is required but nothing should react.
     */
    object Empty : ChromeCastStreamListener
}
