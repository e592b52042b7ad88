/*
 * Groups size, count and time as whole numbers with a float speed.
 */
package ru.welsavia.channelone.tv1player.p2p

data class Traffic(
    val size: Long,
    val count: Int,
    val time: Long,
    val speed: Float,
) {
    companion object
}
