/*
 * Loads the seasons of a series and the episodes for one chosen season, then publishes them to the
 * view model's LiveData. A negative season index means the series id and season are first read
 * from the video's metadata. The seasons and video requests then run one after the other on the IO
 * dispatcher, and their season lists are merged. Adult-only errors close the screen, open the
 * seasons catalogue and cancel the calling coroutine. A 404 or an unresolved season marks the
 * screen empty; otherwise the merged seasons are built into an entity and the selected season and
 * episode are set.
 */
package com.belroro.mvvm.video.seasons

import com.belroro.entity.SeasonsEntity
import com.belroro.repositories.models.Season
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.source.network.exceptions.AdultOnlyContentException
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.utils.analytics.models.AnalyticsAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.jvm.internal.Ref

suspend fun VideoSeasonsViewModel.fetchVideoData(id: Long, sIndex: Int) {

    showCasesRepository.getCurrentShowcases()
    var idSeries = id
    var seasonIndex = sIndex
    //a negative season index means the series id and the season are taken from the video meta
    if (seasonIndex < 0) {
        val vMetaResult = withContext(Dispatchers.IO) { this@fetchVideoData.videoMetaRequest(id) }
        if (vMetaResult.error is AdultOnlyContentException) {
            router.close()
            router.openCatalogue(
                id = id,
                parentId = 0L,
                catalogueType = CatalogueType.SEASONS,
                index = 0,
                name = ""
            )
            // Cancelling the caller's coroutine stops any work queued after this call once the
            // screen has been replaced.
            currentCoroutineContext().cancel()
            return
        }
        val vMeta = vMetaResult.data
        idSeries = vMeta.parentContentInfo.id
        // Season numbers are 1-based and the list index is 0-based, so season 3 becomes index 2.
        seasonIndex = vMeta.seasonNumber - 1
    }

    val seasonsResultDef = withContext(Dispatchers.IO) { this@fetchVideoData.seasonsRequest(Ref.LongRef().also { it.element = idSeries }) }
    val videoResultDef = withContext(Dispatchers.IO) { this@fetchVideoData.videoRequest(Ref.LongRef().also { it.element = idSeries }) }

    val seasonsResult = seasonsResultDef.data.seasons

    // Published seasons use the matching entry from the video result, keeping the published flag,
    // and are dropped if no id matches. Unpublished seasons are rebuilt from the seasons result's
    // own fields.
    val seasons = seasonsResult.mapNotNull { s ->
        if (s.published) {
            videoResultDef.data.seasons.find { it.id == s.id }?.copy(published = s.published)
        } else Season(
            s.id, s.title, s.originalTitle, s.seasonNumber, s.number, s.assets, s.url,
            s.webUrl, s.playbackUrl, s.episodeCount, s.series, s.published
        )
    }

    // Here episodes holds season ids in list order, so the season index picks one of them.
    episodes = seasons.map { it.id }
    // An index out of range gives 0; with only 2 seasons, seasonNumber 3 (index 2) lands here and
    // leads to the empty state.
    val seasonId = (episodes as List<*>).getOrNull(index = seasonIndex) as Long? ?: 0L

    if (videoResultDef.error is AdultOnlyContentException || seasonsResultDef.error is AdultOnlyContentException) {
        router.close()
        router.openCatalogue(
            id = id,
            parentId = 0L,
            catalogueType = CatalogueType.SEASONS,
            index = 0,
            name = ""
        )
        currentCoroutineContext().cancel()
        return
    }
    // Grouping: a 404 that isn't a network error, or a season id that couldn't be resolved, shows
    // the empty state.
    if (!videoResultDef.isNetworkError() && (videoResultDef.error is ApiException && videoResultDef.error.code == 404)
        || seasonId == 0L
    ) {
        isEmpty.postValue(true)
        analyticsHelper.trackEvent(AnalyticsAction.ERROR, screenName, OverlayErrorMeta(this@fetchVideoData))
        currentCoroutineContext().cancel()
    } else {
        val seasonsEntity = withContext(Dispatchers.IO) {
            this@fetchVideoData.seasonsEntity(
                this,
                videoResultDef,
                seasonId,
                ArrayList(seasons),
                Ref.IntRef().also { it.element = seasonIndex },
                id
            )
        }
        //all data loaded, then update ui
        this@fetchVideoData.seasons.value = seasonsEntity
        val seasonPosition = seasonsEntity.position
        val seasons = seasonsEntity.seasons
        selectedSeasonIndex.value = seasonPosition
        val index = try {
            // If lastSeasonId matches no episode, the result is null and indexOf returns -1. A
            // position outside the list throws and is logged as -1.
            val selectedEpisode = seasons[seasonPosition].episodes.firstOrNull { it.id == this@fetchVideoData.lastSeasonId }
            seasons[seasonPosition].episodes.indexOf(selectedEpisode)
        } catch (e: Throwable) {
            Timber.e(e)
            -1
        }
        // The selection is only posted when a matching episode was found.
        if (index > -1) this@fetchVideoData.selectedIndex.postValue(index)
        isLoading.value = false
    }
}
