package ru.welsavia.channelone.tv1player.player

interface AdEventsListener {

    /**
     * Shared no-op instance for callers that need no ad events.
     */
    object Empty : AdEventsListener
}
