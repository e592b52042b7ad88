/*
 * Bundles an OrbitInfo with its LiveStreamApiDataSource and OrbitTrackingData as one value
 * compared field by field.
 */
package valvovia

import ru.welsavia.channelone.tv1player.api.model.OrbitTrackingData
import ru.welsavia.channelone.tv1player.api.model.LiveStreamApiDataSource


internal data class OrbitResult(
    val orbitInfo: OrbitInfo,
    val liveStreamApiDataSource: LiveStreamApiDataSource,
    val orbitTrackingData: OrbitTrackingData
)
