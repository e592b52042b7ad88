/*
 * Contract for storing, reading and clearing a catch-up playback position; reading may return
 * null.
 */
package ru.welsavia.channelone.tv1player.player

interface CatchUpPositionManager {
    fun setPosition(position: Long)
    fun get(): Long?
    fun clear()
}
