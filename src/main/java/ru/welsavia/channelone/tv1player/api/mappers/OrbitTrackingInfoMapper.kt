package ru.welsavia.channelone.tv1player.api.mappers

import ru.welsavia.channelone.tv1player.api.model.Orbit
import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData

object OrbitTrackingInfoMapper {
    /**
     * A compile-time constant, inlined at every use.
     */
    const val defaultValue = 0

    /** The tracking an orbit sets: its TNS heartbeat url. */
    fun map(orbit: Orbit): OrbitTrackingData = OrbitTrackingData(orbit.tnsHeartbeatUrl)
}
