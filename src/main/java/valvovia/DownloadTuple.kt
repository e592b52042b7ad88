/*
 * Groups a download record with its video record and a queue count.
 */
package valvovia

import com.belroro.database.downloads.api.entity.DownloadItem
import com.belroro.database.downloads.api.entity.DownloadVideoItem

data class DownloadTuple(
    val download: DownloadItem,
    val video: DownloadVideoItem,
    val countOfQueue: Int
)
