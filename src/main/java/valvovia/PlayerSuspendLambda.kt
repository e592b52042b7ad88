/*
 * Suspend helpers for several view models: paged content loading, removal of a downloaded item,
 * loading the details behind the downloads screen, and a preview scale animation. Each reads and
 * writes state on the view model it is given or extends, mostly through StateFlow.update copies.
 * The repository calls are suspending. loadBrowse ends by collecting a downloads flow, so it stays
 * suspended while that flow is active.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import com.belroro.compose.player.PlayerViewModel
import com.belroro.database.downloads.api.entity.DownloadVideoItem
import com.belroro.repositories.source.network.exceptions.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// Loads the next page of 20 items; a fresh load also refreshes the adult flag first.
internal suspend fun CoroutineScope.loadPage(viewModel: ContentViewModel, loadMore: Boolean) {
  val states = viewModel.states
  
  if (!loadMore) {
    // The use-case data is cast with as, so a non-Boolean value throws ClassCastException.
    val isAdult = viewModel.isAdultUseCase.execute().data as Boolean
    states.update {
      it.copy(isAdult = isAdult)
    }
  }
  
  val result = viewModel.repository.getPage(20, viewModel.currentPage, viewModel.filters)
  
  // If the scope was cancelled during the fetch, the result is dropped and neither the paging
  // fields nor the state change.
  if (isActive) {
    var items = result.data.items
    if (loadMore) {
      // Newly fetched items are placed after the ones already in state.
      items = states.value.items + items
    }
    
    val page = result.data
    viewModel.filters = page.filters
    // currentPage grows by the page size of 20 on each load, so it counts items rather than pages,
    // for example 20 to 40.
    viewModel.currentPage += 20
    viewModel.canPlayNext = page.hasMoreItems()
    
    states.update {
      it.copy(
        items = items,
        isLoading = false
      )
    }
  }
}

internal suspend fun PlayerViewModel.removeDownload(item: DownloadVideoItem, resetPlayer: Boolean) {
  
  val current = this.downloadVideoItem
  // The active download is cleared only when its id matches. The store entry is removed either
  // way.
  if (current != null && current.item.id == item.id) {
    this.downloadVideoItem = null
  }
  
  this.itemDownloadStore.remove(item.id)
  
  if (resetPlayer) {
    reset()
  }
  
}

internal suspend fun PlaybackDownloadsViewModel.loadBrowse() {
  val repository = this.repository
  val states = this.states
  val progress = this.progress
  
  progress.show()
  val isAdult = this.isAdultUseCase.execute().data as Boolean
  states.update {
    it.copy(isAdult = isAdult)
  }
  
  // With an episode given, the season id is taken from the series' season list
  if (this.episodeId > 0L) {
    val seriesResult = repository.getDetails(this.seriesId, ContentDetailsType.Series)
    seriesResult.onFailure { onSeriesLoadError(it) }
    if (seriesResult.isFailure) {
      val error = seriesResult.error
      if (error is ApiException) {
        val code = error.code
        // 404 and 403 show the unavailable screen on the main thread before loading stops.
        if (code == 404 || code == 403) {
          withContext(Dispatchers.Main) {
            showSeriesUnavailable()
          }
          return
        }
      }
      return
    }
    // seasonNumber is 1-based while the list is 0-based, so season 2 reads seasons[1].
    this.contentId = seriesResult.data.seasons[this.seasonNumber - 1].id
  }
  
  val detailsType = when (this.contentCategory) {
    ContentCategory.Series -> ContentDetailsType.Season
    ContentCategory.Movie -> ContentDetailsType.Movie
  }
  
  val result = repository.getDetails(this.contentId, detailsType)
  result.onFailure { onContentLoadError(it) }
  if (result.isFailure) {
    val error = result.error
    if (error is ApiException) {
      val code = error.code
      // && binds tighter than ||, so this means 404, or 403 when not adult. A 403 for an adult
      // profile does not show the unavailable screen.
      if (code == 404 || code == 403 && !isAdult) {
        withContext(Dispatchers.Main) {
          showContentUnavailable()
        }
        return
      }
    }
    return
  }
  
  val details = result.data
  this.details = details
  val episodes = mapEpisodes(details.episodes)
  
  states.update {
    it.copy(
      title = result.data.title,
      episodes = episodes
    )
  }
  progress.hide()
  
  val profileId = currentProfileId()
  if (profileId != null) {
    // collect does not return while the flow keeps emitting, so loadBrowse stays suspended here
    // and calls onDownloadsChanged for each emission. With no current profile, nothing is
    // observed.
    this.downloads.observe(this.seriesId, profileId).collect {
      onDownloadsChanged(it)
    }
  }
}

internal suspend fun animatePreviewScale(
  scale: Animatable<Float, AnimationVector1D>,
  zoomOnTap: Boolean,
  animationSpec: AnimationSpec<Float>,
) {
  
  // zoomOnTap true targets a scale of 1.0 and false targets 0.8. animateTo suspends until the
  // animation ends or is interrupted.
  val float = if (zoomOnTap) {
    1.0f.toFloat()
  } else {
    0.8f.toFloat()
  }
  
  scale.animateTo(float, animationSpec)
}
