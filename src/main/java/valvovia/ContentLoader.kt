/*
 * Runs the series player's background actions against collaborators reached through the view
 * model: cycling the like state, loading the video, queuing downloads for the selected season, and
 * plain re-fetches. Every method keys its requests on viewModel.initialPosition. Results that
 * touch the UI are applied inside withContext(Dispatchers.Main), so callers can start these
 * methods on a background dispatcher. The class holds no state of its own; everything it reads or
 * changes lives in the view model.
 */
package valvovia

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.belroro.repositories.models.VideoType

class ContentLoader(private val viewModel: SeriesPlayerViewModel) {

    /**
     * Writes the next state, then reads it back, so analytics and applyLikeState see the stored
     * value rather than the locally computed one.
     */
    suspend fun loadFavoriteStatus() {
        // cycles the state: null -> true -> false -> null
        val nextLikeState = when (viewModel.state.value.isFavourite) {
            null -> true
            true -> false
            false -> null
        }
        viewModel.favoritesInteractor.putLikeState2(viewModel.initialPosition, LikeState(nextLikeState))
        val likeState = viewModel.favoritesInteractor.getLikeState2(viewModel.initialPosition)
        viewModel.analytics.trackEvent(EventType.CLICK, viewModel.screenTracker.currentScreen()) {
            viewModel.likeEventParams(likeState)
        }
        withContext(Dispatchers.Main) {
            viewModel.applyLikeState(likeState)
        }
    }

    suspend fun loadContent() {
        val data = viewModel.videoInteractor.loadVideo(viewModel.initialPosition)
        // Only an ApiSuccess2 result reaches showVideo; any other result leaves the screen
        // unchanged.
        if (data is ApiSuccess2) {
            withContext(Dispatchers.Main) {
                viewModel.showVideo(data.data)
            }
        }
    }

    suspend fun updateSeasonDownloads() {
        // A signed-out user gets a snackbar message and nothing is queued.
        if (viewModel.userId() == null) {
            viewModel.setError(com.belroro.R.string.snackbar_please_signup_download)
            return
        }
        // Lists this user's stored downloads for the content, restricted to the selected season
        // number.
        val alreadyDownloaded =
            viewModel.playbackRepository.findByContentIdAndOwners(viewModel.initialPosition, listOf(viewModel.userId()!!))
                .filter { it.item.seasonNumber == viewModel.selectedSeasonNumber }
                .map { it.item }
        // Keeps episodes whose download button is visible and whose id is not already stored; for
        // example, ids 1, 2 and 3 with 2 stored gives 1 and 3. The click event is tracked with
        // this list before anything is saved.
        val candidates = viewModel.state.value.video.episodes
            .filter { it.downloadButtonVisible }
            .filter { video -> alreadyDownloaded.map { it.id }.none { it == video.id } }
            .also { videos ->
                viewModel.analytics.trackEvent(EventType.CLICK, viewModel.screenTracker.currentScreen()) {
                    downloadEventParams(videos)
                }
            }

        // Season id and number come from the selected season, not from each episode.
        val items = candidates.map { episode ->
            DownloadVideoInfo(
                type = VideoType.EPISODE,
                videoId = episode.id,
                seasonId = viewModel.selectedSeason.info.id(),
                seasonNumber = viewModel.selectedSeason.season,
            )
        }
        viewModel.downloadController.saveDownloads(items)
    }

    /**
     * These refresh helpers return the raw results and leave the view model untouched.
     */
    suspend fun refreshLikes() = viewModel.favoritesInteractor.getLikeState2(viewModel.initialPosition)

    suspend fun refreshFavorites() = viewModel.favoritesInteractor.getFavoriteStatus2(viewModel.initialPosition)

    suspend fun reloadVideo() = viewModel.videoInteractor.loadVideo(viewModel.initialPosition)
}
