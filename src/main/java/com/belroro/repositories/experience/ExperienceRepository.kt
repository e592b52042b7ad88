/*
 * Declares the contract for video progress, watch history, episode and TV channel states, and
 * continue-playback data. Saving progress, updating a progress list and looking progress up by ids
 * are plain calls that return values directly. Every other operation suspends and wraps its
 * outcome in Result, so callers must run it from a coroutine and check for failure.
 */
package com.belroro.repositories.experience

import com.belroro.repositories.models.EpisodeState
import com.belroro.repositories.Result
import com.belroro.repositories.models.History
import com.belroro.repositories.models.ProgressState
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.VideoProgress
import com.belroro.repositories.models.WatchContext
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemContinue

interface ExperienceRepository {
    fun saveProgress(progress: VideoProgress)
    fun updateProgressList(progress: List<VideoProgress>)
    suspend fun getHistory(cursor: Int, size: Int): Result<Slice<History>>
    suspend fun deleteHistory(episodes: ArrayList<Long>): Result<Unit>
    suspend fun getWatchContext(episodeId: Long): Result<WatchContext>
    fun findAllByIds(episodeId: ArrayList<Long>): List<VideoProgress>
    suspend fun deleteWatchHistory(episodeId: Long): Result<Unit>
    suspend fun setTvChannelState(epgId: Long, state: ProgressState): Result<Unit>
    suspend fun setEpisodeState(epgId: Long, state: ProgressState): Result<Unit>
    suspend fun getEpisodesState(epgIds: ArrayList<Long>): Result<List<EpisodeState>>
    /**
     * The star projection leaves the element type of the returned Slice open, so callers must
     * check or cast each item themselves.
     */
    suspend fun getWatchNow(limit: Int): Result<Slice<*>>
    suspend fun getContinuePlayback(): Result<List<ShowcaseLineItemContinue>>
}
