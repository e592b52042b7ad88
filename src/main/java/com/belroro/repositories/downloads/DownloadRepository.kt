/*
 * Declares the download store: single and batch reads, saves and deletes of DownloadItem rows,
 * lookups that pair downloads with their video items, and flows of downloads filtered by ids,
 * owner or state.
 */
package com.belroro.repositories.downloads

import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadState
import com.belroro.repositories.models.DownloadStateAndVideo
import kotlinx.coroutines.flow.Flow
import java.util.UUID

interface DownloadRepository {
    suspend fun getAllDownloads(): List<DownloadItem>

    suspend fun getDownloadById(id: Long): DownloadItem?

    suspend fun findDownloadById(id: Long): DownloadItem?

    suspend fun saveDownload(download: DownloadItem): DownloadItem

    suspend fun deleteDownload(id: Long)

    fun observeDownloads(ids: ArrayList<Long>): Flow<List<DownloadItem>>

    /**
     * In DownloadRepositoryImpl only items with a positive id are updated, and just their ids are
     * returned.
     */
    suspend fun saveDownloads(downloads: List<DownloadItem>): List<Long>

    suspend fun deleteDownloads(downloads: List<Long>): List<DownloadItem>

    suspend fun getDownloadsByIds(ids: List<Long>): List<DownloadStateAndVideo>

    /** The downloads of the given profiles, each with its video item. */
    suspend fun getDownloadsByIds(userIds: Collection<UUID>): List<DownloadStateAndVideo>

    /**
     * Selects by the given states alone; no owner is passed.
     */
    suspend fun getDownloadsByOwners(status: List<DownloadState>): List<DownloadItem>

    fun observeDownloadStates(owner: UUID, states: List<DownloadState>): Flow<List<DownloadItem>>

    fun observeDownloadStateAndVideos(states: List<DownloadState>, owners: List<UUID>): Flow<List<DownloadStateAndVideo>>

}
