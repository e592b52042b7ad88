package ru.welsavia.channelone.tv1player.epg

interface InternalEpgListener {
    /**
     * Shared no-op instance; the interface has no members to implement.
     */
    object Empty : InternalEpgListener
}
