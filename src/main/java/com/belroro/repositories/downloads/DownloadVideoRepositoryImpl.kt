/*
 * Serves stored download records by passing each request to DownloadVideoItemsDao. Most methods
 * return the DAO result unchanged. saveItem inserts a row and then reads it back,
 * getDownloadVideoAndState wraps a one-shot lookup in LiveData, and observeDownloads returns the
 * DAO's Flow.
 */
package com.belroro.repositories.downloads

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.belroro.repositories.models.DownloadVideoAndState
import com.belroro.repositories.models.DownloadVideoItem
import com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import java.util.UUID
import javax.inject.Inject

class DownloadVideoRepositoryImpl @Inject constructor(
    private val dao: DownloadVideoItemsDao
) : DownloadVideoRepository {

    /**
     * The value insertItem returns is used as the key for findById, and the !! throws
     * NullPointerException when that lookup finds nothing, so null is never returned.
     */
    override fun saveItem(item: DownloadVideoItem): DownloadVideoItem? =
        dao.insertItem(item)
            .let(dao::findById)!!

    override fun getExistingItems(contentId: Long, profileIds: List<UUID>): List<DownloadVideoAndState> =
        dao.getByParentAndOwners(contentId, profileIds)

    override fun getItemsByIds(downloadIds: List<Long>): List<DownloadVideoAndState>? =
        dao.getByDownloadIds(downloadIds)

    override fun getDownloadStateByKeys(contentId: Long, profileIds: List<UUID>): DownloadVideoAndState? =
        dao.getByContentAndOwners(contentId, profileIds)

    override fun getDownloadStateById(id: Long): DownloadVideoAndState? =
        dao.getVideoAndStateById(id)

    /**
     * The liveData block runs on Dispatchers.IO once the LiveData gains an active observer, so the
     * DAO is not queried while nothing observes it.
     */
    override fun getDownloadVideoAndState(contentId: Long, profileIds: List<UUID>): LiveData<DownloadVideoAndState> =
        liveData(Dispatchers.IO) {
            dao.getByContentAndOwners(contentId, profileIds)?.let { emit(it) }
        }

    override fun observeDownloads(
        contentId: Long,
        owner: UUID
    ): Flow<List<DownloadVideoAndState>> =
        dao.observeByParentAndOwner(contentId, owner)

    /**
     * id is matched as a download id through findByDownloadId, a different lookup from
     * getDownloadStateById.
     */
    override fun getItem(id: Long): DownloadVideoItem? =
        dao.findByDownloadId(id)
}
