package ru.welsavia.channelone.tv1player.api.mappers

object OrbitTrackingInfoMapper {
    /**
     * A compile-time constant, inlined at every use.
     */
    const val defaultValue = 0
}
