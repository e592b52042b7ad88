/*
 * Builds the seasons screen state for one selected season by merging fresh episode metadata and
 * watch context into the cached per-season lists. Episode metadata comes from
 * syncSeasonsWithEpisodeStates, and its watch context is fetched at the same time in the given
 * scope. Both results are written only at the episodeIndex slot.
 */
package com.belroro.mvvm.video.seasons

import com.belroro.entity.SeasonEnabledTuple
import com.belroro.entity.SeasonsEntity
import com.belroro.repositories.Result
import com.belroro.repositories.models.Season
import com.belroro.repositories.models.Video
import com.belroro.repositories.models.WatchContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import kotlin.jvm.internal.Ref

internal suspend fun VideoSeasonsViewModel.seasonsEntity(
        scope: CoroutineScope,
        contentResult: Result<Video>,
        videoId: Long,
        seasonsList: ArrayList<Season>,
        episodeIndex: Ref.IntRef,
        latestEntityId: Long
): SeasonsEntity {
    val content = contentResult.data

    // If the content load failed, the cached entity is returned unchanged, before any watch
    // request starts.
    contentResult.error?.let {
        return seasons.value
    }

    val episodeMeta = syncSeasonsWithEpisodeStates(videoId)
    // The request starts before the padding below so that the two overlap, and it is awaited only
    // when the index is in range.
    val episodeStateDeferred = scope.async { watchDataRequest(episodeMeta) }

    val episodeMetaSync = seasons.value.seasons.toMutableList()
    val episodeStateSync = seasons.value.watchContext.toMutableList()

    // Every season gets a slot in both lists, filled with placeholders where nothing is cached yet
    seasonsList.forEachIndexed { index, _ ->
        if (index >= episodeMetaSync.size) {
            episodeMetaSync.add(Video.EMPTY)
        }
        if (index >= episodeStateSync.size) {
            episodeStateSync.add(WatchContext.EMPTY)
        }
    }

    // With three seasons and episodeIndex 2, both lists hold at least three slots and slot 2 is
    // replaced. An index of 3 or more leaves the cached slots as they were.
    if (episodeIndex.element < episodeMetaSync.size) {
        episodeMetaSync[episodeIndex.element] = episodeMeta
        episodeStateSync[episodeIndex.element] = episodeStateDeferred.await().data
    }

    return SeasonsEntity(
            videoId = latestEntityId,
            title = content.title,
            originalTitle = content.originalTitle,
            background = content.assets.toContentAssets(),
            seasons = episodeMetaSync.toList(),
            watchContext = episodeStateSync.toList(),
            trailers = episodeMeta.trailers,
            position = episodeIndex.element,
            assets = content.assets,
            seasonsEnabledTuple = seasonsList.map {
                SeasonEnabledTuple(it.seasonNumber, it.published)
            }
    )
}
