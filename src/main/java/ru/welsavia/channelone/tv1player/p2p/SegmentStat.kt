/*
 * Describes one segment by its id, its source and a peering mode.
 */
package ru.welsavia.channelone.tv1player.p2p

data class SegmentStat(
    val segmentId: String,
    val sourceId: Source,
    val peeringMode: PeeringMode,
) {
    companion object
}
