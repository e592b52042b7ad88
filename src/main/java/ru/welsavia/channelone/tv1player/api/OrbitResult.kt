/*
 * Bundles what orbit selection yields: orbit info, the stream, EPG and ad endpoints, and tracking
 * data.
 */
package ru.welsavia.channelone.tv1player.api

import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource
import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.player.model.OrbitInfo

data class OrbitResult(
    val orbitInfo: OrbitInfo,
    val liveStreamApiDataSource: LiveStreamApiDataSource,
    val orbitTrackingData: OrbitTrackingData,
)
