package valvovia

/**
 * Holds the type, id, background and title of the root item.
 */
data class DownloadVideoInfo(
    val videoType: ContentType,
    val videoId: Long,
    val rootBackground: AssetList3,
    val rootTitle: String
)
