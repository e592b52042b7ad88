/*
 * Holds one tracking heartbeat URL; the empty companion accepts extension functions.
 */
package ru.welsavia.channelone.tv1player.api.model

data class OrbitTrackingData(
    val tnsHeartbeatUrl: String
) {
    companion object
}
