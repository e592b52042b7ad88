package com.belroro.repositories.downloads

import androidx.lifecycle.LiveData
import com.belroro.repositories.models.DownloadVideoAndState
import com.belroro.repositories.models.DownloadVideoItem
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * Local store of download items, keyed by content id and owner profile UUIDs.
 */
interface DownloadVideoRepository {
    fun saveItem(item: DownloadVideoItem): DownloadVideoItem?
    fun getExistingItems(
        contentId: Long,
        profileIds: List<UUID>
    ): List<DownloadVideoAndState>
    fun getItemsByIds(downloadIds: List<Long>): List<DownloadVideoAndState>?
    fun getItem(id: Long): DownloadVideoItem?
    fun observeDownloads(contentId: Long, owner: UUID): Flow<List<DownloadVideoAndState>>
    /**
     * Gives back a single entry for a list of profile ids, unlike getExistingItems.
     */
    fun getDownloadStateByKeys(contentId: Long, profileIds: List<UUID>): DownloadVideoAndState?
    fun getDownloadStateById(id: Long): DownloadVideoAndState?
    /**
     * The download of contentId owned by one of profileIds, looked up off the main thread; emits
     * nothing when there is none.
     */
    fun getDownloadVideoAndState(contentId: Long, profileIds: List<UUID>): LiveData<DownloadVideoAndState>
}
