/*
 * Implements the experience repository by pairing a local DAO that stores playback positions with
 * a remote API for history, watch context, episode and channel states, and showcase lines. The
 * local progress methods are blocking and go straight to the DAO. The network methods suspend and
 * wrap each call in try/catch. On failure they log the throwable and return a Result that holds a
 * default value (an empty slice, an empty list, WatchContext.EMPTY or Unit) together with the
 * error, so callers read the error instead of catching it.
 */
package com.belroro.repositories.experience

import com.belroro.repositories.models.EpisodeState
import com.belroro.extensions.checkCode
import com.belroro.extensions.getBodyOrThrow
import com.belroro.repositories.Result
import com.belroro.repositories.models.History
import com.belroro.repositories.models.ProgressState
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.VideoProgress
import com.belroro.repositories.models.WatchContext
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemContinue
import com.belroro.repositories.source.database.app.dao.DownloadVideoProgressDao
import com.belroro.repositories.source.network.api.ExperienceApi
import timber.log.Timber
import javax.inject.Inject

class ExperienceRepositoryImpl @Inject constructor(
    private val experienceApi: ExperienceApi,
    private val downloadVideoProgressDao: DownloadVideoProgressDao,
) : ExperienceRepository {
    /**
     * If a row already exists for the same episode and owner, only the incoming position is copied
     * onto it, so the stored row's other fields are kept. Otherwise the incoming object is
     * inserted as is. For example, a stored row at position 10 receiving position 42 is written
     * back with position 42 and its other fields unchanged.
     */
    override fun saveProgress(progress: VideoProgress) {
        val progressDb = downloadVideoProgressDao.getByEpisodeAndOwner(progress.episodeId, progress.owner)
        var needProgress = progress
        if (progressDb != null) {
            needProgress = progressDb.copy(position = progress.position)
        }
        downloadVideoProgressDao.insert(needProgress)
    }

    override fun updateProgressList(progress: List<VideoProgress>) {
        // Removes the given progress rows from the local table and inserts nothing.
        downloadVideoProgressDao.delete(progress)
    }

    override suspend fun getHistory(cursor: Int, size: Int): Result<Slice<History>> {
        // The slice is declared outside the try so the catch can return it, which means a failed
        // request yields an empty Slice. The cursor is sent as the offset and the size as the
        // limit.
        var slice = Slice<History>()
        try {
            experienceApi.getHistory(limit = size, offset = cursor)
                .getBodyOrThrow().apply {
                    // Inside apply the response body is the receiver, so this.size reads the
                    // body's size field, not the size parameter.
                    slice = Slice(
                        count,
                        next,
                        results.map { History.valueOf(it) },
                        page,
                        this.size,
                    )
                }
            return Result(slice)
        } catch (e: Throwable) {
            Timber.e(e)
            return Result(slice, e)
        }
    }

    override suspend fun deleteHistory(episodes: ArrayList<Long>): Result<Unit> = try {
        // Deletion stops at the first request that throws. Episodes deleted before it stay
        // deleted, and the returned Result carries that error.
        deleteHistoryByOne(episodes)
        Result(Unit)
    } catch (e: Throwable) {
        Timber.e(e)
        Result(Unit, e)
    }

    override suspend fun getWatchContext(episodeId: Long): Result<WatchContext> {
        var continueWatchingLine = WatchContext.EMPTY
        try {
            continueWatchingLine = experienceApi.getWatchContext(episodeId).getBodyOrThrow()
            return Result(continueWatchingLine)
        } catch (e: Throwable) {
            Timber.e(e)
            return Result(continueWatchingLine, e)
        }
    }

    override fun findAllByIds(episodeId: ArrayList<Long>): List<VideoProgress> {
        return downloadVideoProgressDao.getByIds(episodeId)
    }

    override suspend fun deleteWatchHistory(episodeId: Long): Result<Unit> = try {
        // Whatever checkCode throws for a response other than 204 is caught below and returned in
        // the Result.
        experienceApi.deleteWatchHistory(episodeId).checkCode(204)
        Result(Unit)
    } catch (e: Throwable) {
        Timber.e(e)
        Result(Unit, e)
    }

    override suspend fun setTvChannelState(epgId: Long, state: ProgressState): Result<Unit> = try {
        // Channel and episode state writes are checked against 201, not 204.
        experienceApi.setTvChannelState(epgId, state).checkCode(201)
        Result(Unit)
    } catch (e: Throwable) {
        Timber.e(e)
        Result(Unit, e)
    }

    override suspend fun setEpisodeState(epgId: Long, state: ProgressState): Result<Unit> = try {
        experienceApi.setEpisodeState(epgId, state).checkCode(201)
        Result(Unit)
    } catch (e: Throwable) {
        Timber.e(e)
        Result(Unit, e)
    }

    override suspend fun getEpisodesState(epgIds: ArrayList<Long>): Result<List<EpisodeState>> {
        var episodesStatuses: List<EpisodeState> = listOf()
        // An empty id list still sends a request, with "[]" as the parameter.
        try {
            // "[1, 2, 3]" -> "[1,2,3]"
            val channelIds = epgIds.toString().replace(" ", "", false)
            episodesStatuses = experienceApi.getEpisodesState(channelIds).getBodyOrThrow()
            return Result(episodesStatuses)
        } catch (e: Throwable) {
            Timber.e(e)
            return Result(episodesStatuses, e)
        }
    }

    override suspend fun getWatchNow(limit: Int): Result<Slice<*>> {
        var watchNowLine: Slice<*> = Slice<Nothing>()
        try {
            // The offset is fixed at 0, so only the first page, up to the limit, is fetched.
            watchNowLine = experienceApi.getWatchNow(limit, 0).getBodyOrThrow()
            return Result(watchNowLine)
        } catch (e: Throwable) {
            Timber.e(e)
            return Result(watchNowLine, e)
        }
    }

    override suspend fun getContinuePlayback(): Result<List<ShowcaseLineItemContinue>> {
        var continueWatchingLine: List<ShowcaseLineItemContinue> = listOf()
        try {
            // Items whose isEmpty is true are dropped before the list is returned.
            continueWatchingLine = experienceApi.getContinueWatching().getBodyOrThrow().filter { !it.isEmpty }
            return Result(continueWatchingLine)
        } catch (e: Throwable) {
            Timber.e(e)
            return Result(continueWatchingLine, e)
        }
    }

    // Deletes history entries one request at a time
    private suspend fun deleteHistoryByOne(episodes: List<Long>) {
        // The requests run one after another, and each is awaited before the next one starts.
        episodes.forEach { episodeId ->
            experienceApi.deleteHistory(episodeId).checkCode(204)
        }
    }

}
