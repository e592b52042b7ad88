/*
 * Reloads the video screen's data. Watch data, favorite and like requests start in parallel on the
 * given scope while the video metadata is fetched. The metadata error decides whether the screen
 * reroutes, shows not-found or continues. On success, all results are posted to the view model's
 * LiveData, a view event is tracked and the product banner is built. Finally it either syncs
 * seasons or posts the movie with synced episode states.
 */
package com.belroro.mvvm.video

import com.belroro.compose.video.title.buildWatchPath
import com.belroro.repositories.models.ProductGroups
import com.belroro.repositories.onError
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.repositories.source.network.exceptions.AdultOnlyContentException
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.utils.analytics.models.AnalyticsAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun VideoInfoViewModel.refreshBlock(scope: CoroutineScope) {
    showCasesRepository.getCurrentShowcases()
    // These three requests run in parallel with the metadata call below and are awaited only if
    // both early returns are passed.
    val watchDataResponse = scope.async { fetchWatchDataResponse(this@refreshBlock) }
    val favoriteResponse = scope.async { fetchFavoriteResponse(this@refreshBlock) }
    val likedResponse = scope.async { fetchLikedResponse(this@refreshBlock) }
    val videoResponse = contentRepository.getVideoMeta(videoId, catalogueType.value)
        .apply { onError(NetErrorHandler(this@refreshBlock)) }
    val isGeoError = geoErrorConsumer.observeGeoErrorEvent().value
    // An adult-only error reroutes on the main thread and returns without awaiting or posting the
    // parallel results.
    if (videoResponse.error is AdultOnlyContentException) {
        withContext(Dispatchers.Main) {
            refreshRoute(this@refreshBlock)
        }

        return
    }
    // Because && binds tighter than ||, a 404 always leads to not-found, but a 403 does so only
    // when no geo error was seen; for example, a 403 with isGeoError true falls through to posting
    // the data.
    if (!videoResponse.isNetworkError() && videoResponse.error is ApiException
        && (videoResponse.error.code == 404 ||
        videoResponse.error.code == 403 &&
        !isGeoError)
    ) {
        withContext(Dispatchers.Main) {
            refreshNotFound(this@refreshBlock)
        }

        return
    }
    val favoriteResponseResult = favoriteResponse.await()
    val likedResponseResult = likedResponse.await()
    watchContext.postValue(watchDataResponse.await().data)
    favorited.postValue(favoriteResponseResult.data?.status ?: false)
    setupLikeStatus(likedResponseResult.data, false)
    video.postValue(videoResponse.data)
    setPlayerSlug(
        buildWatchPath(
            catalogueType.value,
            videoId,
            videoResponse.data.slug
        )
    )

    analyticsHelper.trackEvent(AnalyticsAction.VIEW, screenName) {
        VideoMeta.WatchContext(
            favoriteResponseResult,
            likedResponseResult
        )
    }

    // Rent groups with more than one product id become EMPTY and are then dropped, along with any
    // group whose isEmpty() is true; for example, a rent group with ids [1, 2] is removed, while
    // one with [1] stays.
    filteredProducts = videoResponse.data.products.map {
        if (it.licenseType == LicenseType.RENT && it.productIds.size > 1) {
            ProductGroups.EMPTY
        } else {
            it
        }
    }.filterNot { it.isEmpty() }

    if(filteredProducts.isNotEmpty()) syncHboProductBanner(filteredProducts)

    // the type is read here but its value is not used
    videoResponse.data.type
    // Non-movie catalogues, or movies with at most one episode, sync their seasons and return here
    // without posting videos or clearing refreshing.
    if (catalogueType.value != CatalogueType.MOVIES || videoResponse.data.episodes.size <= 1)  {
        syncSeasons(videoResponse.data)
        return
    }

    // Copies the video, keeping every other field but replacing its episodes with the list
    // returned by syncEpisodeStates.
    val videoWithUnlockedEpisods =  videoResponse.data.run {
        val episodes = syncEpisodeStates(episodes)

        copy(episodes = episodes)
    }

    videos.postValue(listOf(videoWithUnlockedEpisods))
    refreshing.postValue(false)
}
