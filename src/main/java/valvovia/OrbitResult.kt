package valvovia

/**
 * Holds the three values as one immutable result. Equality compares all three.
 */
internal data class OrbitResult(
    val orbitInfo: OrbitInfo,
    val liveStreamApiDataSource: LiveStreamApiDataSource,
    val orbitTrackingData: OrbitTrackingData
)
