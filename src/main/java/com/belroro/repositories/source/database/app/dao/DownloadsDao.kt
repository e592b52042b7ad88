/*
 * Declares the Room queries for download rows. They cover one-shot reads and writes by id, owner
 * UUID and state, plus Flow variants that emit again when watched tables change. One relation
 * query pairs each download with its video item. List parameters become IN clauses sized at call
 * time.
 */
package com.belroro.repositories.source.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.DownloadStateAndVideo

import java.util.UUID

import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadsDao {
    @Insert
    fun insert(model: DownloadItem): Long

    @Update
    fun update(model: DownloadItem)

    @Update
    fun updateAll(model: ArrayList<DownloadItem>)

    /**
     * getById and findById run the same query and return null when no row has the id.
     */
    @Query("SELECT * FROM download WHERE id=:id")
    fun getById(id: Long): DownloadItem?

    @Query("SELECT * FROM download WHERE id=:id")
    fun findById(id: Long): DownloadItem?

    @Query("SELECT * FROM download WHERE id IN(:ids)")
    fun getByIds(ids: List<Long>): List<DownloadItem>

    @Query("SELECT * FROM download WHERE id IN(:ids) ORDER BY id")
    @Transaction
    fun observeByIds(ids: ArrayList<Long>): Flow<List<DownloadItem>>

    @Query("SELECT * FROM download ORDER BY id")
    fun getAll(): List<DownloadItem>

    @Query("SELECT * FROM download WHERE state IN(:states) AND owner_id IN(:owners) ORDER BY id")
    @Transaction
    fun observeByStatesAndOwners(states: List<DownloadState?>, owners: List<UUID>): Flow<List<DownloadItem>>

    /**
     * Despite the IN form, one id is bound, so at most the rows with that id are deleted.
     */
    @Query("DELETE FROM download WHERE id IN(:id)")
    fun deleteById(id: Long)

    /**
     * Results are ordered by owner text, and each pairs a download with its related video item.
     */
    @Query("SELECT * FROM download WHERE owner_id IN(:profileIds) ORDER BY owner_id")
    @Transaction
    fun getStateAndVideoByOwnerIds(profileIds: List<UUID>): List<DownloadStateAndVideo>

    @Query("SELECT * FROM download WHERE state IN(:states) AND owner_id=:owner ORDER BY id")
    fun observeByOwnerAndStates(owner: UUID, states: List<DownloadState?>): Flow<List<DownloadItem>>

    @Query("SELECT * FROM download WHERE state IN(:states) ORDER BY id")
    fun getByStates(states: List<DownloadState>): List<DownloadItem>
}
