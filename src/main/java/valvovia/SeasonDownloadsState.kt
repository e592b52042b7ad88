package valvovia

/**
 * A season's downloads screen state is the watching screen's WatchingDownloadsScreenStates.SeasonDownloads; this name points at it.
 */
typealias SeasonDownloads = com.belroro.compose.watching.downloads.WatchingDownloadsScreenStates.SeasonDownloads
