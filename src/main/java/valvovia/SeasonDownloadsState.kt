package valvovia

/**
 * Copies and equality cover all four fields, including the full item list.
 */
internal data class SeasonDownloads(
    val seasonItems: List<DownloadItem.SeasonList>,
    val buttonText: String,
    val isRefreshing: Boolean,
    val selectionMode: Boolean
) : SeasonDownloadsState
