/*
 * Declares the Room queries for downloaded video items; DownloadVideoItemsDao_Impl implements
 * them. The @Transaction methods return DownloadVideoAndState, which pairs each item with its
 * download row; that row is loaded by a second query inside the same transaction. Owner filters
 * apply to download.owner_id, so an item is found only through a download that belongs to one of
 * the given owners. The Flow methods emit again whenever download or download_video_item changes,
 * and insertItem replaces any existing row with the same id.
 */
package com.belroro.repositories.source.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.belroro.repositories.models.DownloadVideoAndState
import com.belroro.repositories.models.DownloadVideoItem
import kotlinx.coroutines.flow.Flow
import java.util.UUID

@Dao
interface DownloadVideoItemsDao {
    /**
     * An empty owners list matches no rows, since an empty IN list is false for every row.
     */
    @Transaction
    @Query("SELECT download_video_item.*, download.id FROM download_video_item INNER JOIN download ON download_video_item.download_id = download.id WHERE parent_content_id = :parentId AND download.owner_id IN(:owners)")
    fun getByParentAndOwners(
        parentId: Long,
        owners: List<UUID>
    ): List<DownloadVideoAndState>

    /**
     * Reads item columns only, with no join and no owner filter. Each matching item still needs
     * its download row, or the read fails.
     */
    @Transaction
    @Query("SELECT * FROM download_video_item WHERE download_id IN(:downloadId)")
    fun getByDownloadIds(downloadId: List<Long>): List<DownloadVideoAndState>

    /**
     * When several items match, LIMIT 1 returns one of them in no defined order.
     */
    @Transaction
    @Query("SELECT download_video_item.*, download.id FROM download_video_item INNER JOIN download ON download_video_item.download_id = download.id WHERE content_id = :contentId AND download.owner_id IN(:owners) LIMIT 1")
    fun getByContentAndOwners(
        contentId: Long,
        owners: List<UUID>
    ): DownloadVideoAndState?

    @Transaction
    @Query("SELECT download_video_item.*, download.id FROM download_video_item INNER JOIN download ON download_video_item.download_id = download.id WHERE download_video_item.id = :id AND download.owner_id = :owner LIMIT 1")
    fun observeByIdAndOwner(
        id: Long,
        owner: UUID
    ): Flow<DownloadVideoAndState?>

    /**
     * Unlike the other owner lookups, this one takes a single owner and compares with =.
     */
    @Transaction
    @Query("SELECT download_video_item.*, download.id FROM download_video_item INNER JOIN download ON download_video_item.download_id = download.id WHERE parent_content_id = :parentId AND download.owner_id = :owner")
    fun observeByParentAndOwner(
        parentId: Long,
        owner: UUID
    ): Flow<List<DownloadVideoAndState>>

    /**
     * Looks up by item id with no owner check, so it returns any owner's item.
     */
    @Transaction
    @Query("SELECT download_video_item.*, download.id FROM download_video_item INNER JOIN download ON download_video_item.download_id = download.id WHERE download_video_item.id = :id LIMIT 1")
    fun getVideoAndStateById(id: Long): DownloadVideoAndState?

    @Query("SELECT * FROM download_video_item WHERE download_id = :downloadId LIMIT 1")
    fun findByDownloadId(downloadId: Long): DownloadVideoItem?

    @Query("SELECT * FROM download_video_item WHERE id = :id LIMIT 1")
    fun findById(id: Long): DownloadVideoItem?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(item: DownloadVideoItem): Long

    /**
     * Returns plain items without their download rows.
     */
    @Query("SELECT * FROM download_video_item")
    fun getAll(): List<DownloadVideoItem>

    /**
     * Updates each item by its id. An item whose id has no row changes nothing and is not
     * inserted.
     */
    @Update
    fun updateAll(items: List<DownloadVideoItem>)
}
