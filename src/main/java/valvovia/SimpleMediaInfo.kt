package valvovia

/**
 * Immutable bundle of what playback needs for one item: quality map, license data, display text,
 * start position and flags.
 */
internal data class SimpleMediaInfo(
    val id: String,
    val manifestQuality: Map<Int, QualityInfo>,
    val licenseUrl: String,
    val licenseKey: String,
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    val forceRusSubtitles: Boolean,
    val position: Long,
    val isFromCache: Boolean,
    val isLive: Boolean,
    val preferredQuality: VideoQuality,
)
