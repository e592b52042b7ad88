package ru.welsavia.channelone.tv1player.cast

interface ChromeCastIsAvailableListener {

    /**
     * Called with whether a cast receiver can be used now; does nothing unless overridden.
     */
    fun onChromeCastReceiverStateChanged(isAvailable: Boolean) {}

    /**
     * Shared no-op instance, for use where a listener is required but nothing should react.
     */
    object Empty : ChromeCastIsAvailableListener
}
