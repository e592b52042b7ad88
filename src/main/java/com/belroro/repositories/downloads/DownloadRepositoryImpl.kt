/*
 * Stores downloads through two DAOs: DownloadsDao holds DownloadItem rows, and
 * DownloadVideoItemsDao holds video items linked to a download by its id. Most methods pass
 * straight to one DAO. saveDownload keeps the two in step by creating a video item when a newly
 * inserted download lacks one, and the paired reads join the two by download id. Only
 * getDownloadsByOwners and observeDownloadStateAndVideos move their work onto Dispatchers.IO.
 */
package com.belroro.repositories.downloads

import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.DownloadStateAndVideo
import com.belroro.repositories.models.DownloadVideoItem
import com.belroro.repositories.source.database.app.dao.DownloadVideoItemsDao
import com.belroro.repositories.source.database.app.dao.DownloadsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.util.UUID
import javax.inject.Inject

class DownloadRepositoryImpl @Inject constructor(
        private val downloadsDao: DownloadsDao,
        private val downloadVideoItemsDao: DownloadVideoItemsDao
) : DownloadRepository {


    override suspend fun getAllDownloads() =
            downloadsDao.getAll()


    override suspend fun getDownloadById(id: Long) =
            downloadsDao.getById(id)


    override suspend fun findDownloadById(id: Long) =
            downloadsDao.findById(id)


    override suspend fun saveDownload(download: DownloadItem): DownloadItem {
        // A positive id means the row exists and is updated in place; otherwise insert supplies
        // the new id, so an item with id 0 whose insert returns 42 comes back as a copy with id
        // 42.
        val downloadId = if (download.id > 0) {
            downloadsDao.update(download)
            download.id
        } else downloadsDao.insert(download)
        // Tests the id passed in, not downloadId, so only new inserts get a video item, and only
        // when none is already linked.
        if (download.id <= 0) {
            val downloadVideoItem = downloadVideoItemsDao.findByDownloadId(downloadId)
            if (null == downloadVideoItem) {
                downloadVideoItemsDao.insertItem(
                        DownloadVideoItem(0, downloadId)
                )
            }
        }
        return download.copy(id = downloadId)
    }


    override suspend fun deleteDownload(id: Long) =
            downloadsDao.deleteById(id)


    override fun observeDownloads(ids: ArrayList<Long>): Flow<List<DownloadItem>> =
            downloadsDao.observeByIds(ids)

    override fun observeDownloadStates(owner: UUID, states: List<DownloadState>) =
            downloadsDao.observeByOwnerAndStates(owner, states)


    override suspend fun getDownloadsByIds(ids: List<Long>): List<DownloadStateAndVideo> =
            downloadVideoItemsDao.getByDownloadIds(ids).map { DownloadStateAndVideo(video = it.video, state = it.state) }


    override suspend fun getDownloadsByIds(userIds: Collection<UUID>): List<DownloadStateAndVideo> =
            downloadsDao.getStateAndVideoByOwnerIds(userIds.toList())


    override suspend fun saveDownloads(downloads: List<DownloadItem>): List<Long> {
        // Items with id 0 or below are dropped without saving: ids [3, 0, 7] update rows 3 and 7
        // and return [3, 7].
        val updated = downloads.filter { it.id > 0 }
        downloadsDao.updateAll(ArrayList(updated))
        return updated.map { it.id }
    }


    /**
     * Rows are read before deletion so the caller gets the removed items back; each is then
     * deleted by its own id.
     */
    override suspend fun deleteDownloads(downloads: List<Long>): List<DownloadItem> =
            downloadsDao.getByIds(downloads).onEach { downloadsDao.deleteById(it.id) }


    override suspend fun getDownloadsByOwners(status: List<DownloadState>) =
            withContext(Dispatchers.IO) { downloadsDao.getByStates(status) }


    /**
     * Each emission of downloads triggers a fresh video-item query for their ids, and flowOn runs
     * that query and the upstream DAO flow on the IO dispatcher.
     */
    override fun observeDownloadStateAndVideos(states: List<DownloadState>, owners: List<UUID>): Flow<List<DownloadStateAndVideo>> =
            downloadsDao.observeByStatesAndOwners(states, owners)
                    .map { downloads ->
                        // Each download is paired with its video item; a download without one is
                        // left out, and the downloads keep their order.
                        val videos = downloadVideoItemsDao.getByDownloadIds(downloads.map { it.id })
                                .associateBy { it.video.downloadId }
                        downloads.mapNotNull { download ->
                            videos[download.id]?.let { DownloadStateAndVideo(video = it.video, state = download) }
                        }
                    }
                    .flowOn(Dispatchers.IO)

}
