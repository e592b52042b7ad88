package com.belroro.repositories.experience

import com.belroro.repositories.models.ProgressState
import com.belroro.repositories.models.VideoProgress

/**
 * saveProgress, updateProgressList and findAllByIds are not suspend functions, so they can be
 * called outside a coroutine; every other member must be called from one.
 */
interface ExperienceRepository {
    fun saveProgress(progress: VideoProgress): Unit?

    suspend fun getProgress(videoId: Long): VideoProgress?

    fun updateProgressList(progressList: List<VideoProgress>): Unit?

    /**
     * Fetch paginated list of video progresses.
     *
     * @param page page number
     * @param size page size
     */
    suspend fun fetchPage(page: Int, size: Int): List<VideoProgress>

    /**
     * Saves multiple progresses.
     *
     * @param progresses list to persist
     */
    suspend fun saveAll(progresses: ArrayList<VideoProgress>)
    /**
     * Updates the state of a progress entry.
     */
    suspend fun updateState(id: Long, newStatus: ProgressState)

    suspend fun replaceState(id: Long, newStatus: ProgressState)

    /**
     * Takes an ArrayList, so a read-only List must be copied into one before passing.
     */
    suspend fun deleteAll(items: ArrayList<VideoProgress>)

    /**
     * Retrieves progress entries by IDs.
     * @param ids List of IDs.
     */
    fun findAllByIds(ids: ArrayList<Long>): List<VideoProgress?>?

    suspend fun deleteProgress(videoId: Long)

    /**
     * Loads the most recent progresses.
     *
     * @param count The max number of items to load.
     */
    suspend fun loadRecent(count: Int): List<VideoProgress?>

    suspend fun clearAll()
}
