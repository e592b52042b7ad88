/*
 * Declares a single callback, onBuffering, which takes no arguments and returns nothing.
 */
package ru.welsavia.channelone.tv1player.p2p

interface TeleportBufferingListener {
    fun onBuffering()
}
