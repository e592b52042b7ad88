/*
 * Syncs download items one by one. It also syncs videos after prepareSync, stopping at the first
 * video whose sync returns false.
 */
package valvovia

import com.belroro.database.downloads.api.entity.DownloadItem

suspend fun ChunkSource.syncItems(items: List<DownloadItem>) {
    for (item in items) {
        syncItem(item)
    }
}

suspend fun ChunkSource.syncVideos(videos: List<DownloadVideoInfo>) {
    prepareSync()
    for (info in videos) {
        val isSynced = syncVideo(
            info.videoType,
            info.videoId,
            info.rootBackground,
            info.rootTitle
        )
        // Any later videos in the list are left unsynced.
        if (!isSynced) {
            break
        }
    }
}
