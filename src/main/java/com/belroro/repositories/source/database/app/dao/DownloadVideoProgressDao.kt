/*
 * Declares Room access to video_progress rows: plain inserts, a lookup of one row by episode and
 * owner, a fetch by a list of ids, and a batch delete that matches rows by primary key.
 */
package com.belroro.repositories.source.database.app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.belroro.repositories.models.VideoProgress
import java.util.ArrayList
import java.util.UUID

@Dao
interface DownloadVideoProgressDao {
    /**
     * With no conflict strategy given, Room aborts the insert when the id already exists.
     */
    @Insert
    fun insert(progress: VideoProgress)

    @Query("SELECT * FROM video_progress WHERE episode_id = :episodeId AND owner = :owner LIMIT 1")
    fun getByEpisodeAndOwner(
        episodeId: Long,
        owner: UUID
    ): VideoProgress?

    @Query("SELECT * FROM video_progress WHERE id IN(:ids)")
    fun getByIds(ids: ArrayList<Long>): List<VideoProgress>

    /**
     * Deletes rows by their id; a progress whose id has no row is ignored.
     */
    @Delete
    fun delete(progresses: List<VideoProgress>)
}
