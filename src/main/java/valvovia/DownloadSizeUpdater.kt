/*
 * Saves a download item and its video record through database work run by performSuspending on the
 * given AppDatabase. Both methods first insert an item whose id is not positive, taking the
 * returned value as its id, or update it otherwise; then they look up the video record stored
 * under that id. syncItemSize writes the given video record under that id on every call, while
 * prepareItemSize only creates an empty record for a newly inserted item that has none. Both
 * return the id in use.
 */
package valvovia

import com.belroro.database.downloads.api.entity.DownloadItem
import com.belroro.database.downloads.api.entity.DownloadVideoItem
import com.belroro.repositories.source.database.app.AppDatabase

class DownloadSizeUpdater(
    val scope: AppDatabase,
) {

    val deleteAction = DownloadSizeAction(4, this)
    val removeAction = DownloadSizeAction(5, this)
    val progressHandler = DownloadEntityAdapter(3, this)

    suspend fun syncItemSize(downloadItem: DownloadItem, downloadVideoItem: DownloadVideoItem): Long {
        var targetDownloadId = downloadItem.id

        // Items without an id are inserted, the others are updated
        if (targetDownloadId <= 0) {
            targetDownloadId = performSuspending(scope, false, true, DownloadItemWriter(this, downloadItem, 1)) as Long
        } else {
            performSuspending(scope, false, true, DownloadItemWriter(this, downloadItem, 0))
        }

        // The id of any record found here is copied onto the written item; 0 is used when none
        // exists.
        val existing = performSuspending(scope, true, false, LongArgLambda(4, targetDownloadId, this)) as DownloadVideoItem?

        val updated = downloadVideoItem.copy(
            downloadId = targetDownloadId,
            id = existing?.id ?: 0L,
        )

        performSuspending(scope, false, true, TwoArgLambda(27, this, updated))

        return targetDownloadId
    }

    suspend fun prepareItemSize(downloadItem: DownloadItem): Long {
        var targetDownloadId = downloadItem.id

        if (targetDownloadId <= 0) {
            targetDownloadId = performSuspending(scope, false, true, DownloadItemWriter(this, downloadItem, 1)) as Long
        } else {
            performSuspending(scope, false, true, DownloadItemWriter(this, downloadItem, 0))
        }

        // This tests the original id, not targetDownloadId, so only items inserted above go on to
        // the record check.
        if (downloadItem.id > 0) {
            return targetDownloadId
        }

        val existing = performSuspending(scope, true, false, LongArgLambda(4, targetDownloadId, this)) as DownloadVideoItem?

        if (existing == null) {
            val placeholder = DownloadVideoItem(
                downloadId = targetDownloadId,
            )

            performSuspending(scope, false, true, TwoArgLambda(27, this, placeholder))
        }

        return targetDownloadId
    }
}
