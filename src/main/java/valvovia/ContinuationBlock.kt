package valvovia

import androidx.lifecycle.viewModelScope
import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.compose.trailers.fullscreen.TrailersScreenResult
import com.belroro.entity.ShowcaseTrailerEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The block a view model runs for each event of a flow it follows. kind says which view model
 * owner is; completion is not used.
 */
class ContinuationBlock(
    private val owner: Any,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(event: Any?) {
        when (kind) {
            5 -> onTrailerResult(owner as ContentViewModel, event)
            else -> throw IllegalStateException("kind $kind has no event handler")
        }
    }

    /**
     * A result handed back by the full-screen trailers: full screen is closed and the result kept,
     * the shown trailer's favourite flag is refreshed, and watch, logo and sign-in results
     * navigate. Events that are not results are ignored.
     */
    private fun onTrailerResult(viewModel: ContentViewModel, event: Any?) {
        val result = event as? TrailersScreenResult ?: return
        viewModel.mutableState.update { it.copy(isFullscreen = false, screenResult = result) }
        viewModel.viewModelScope.launch {
            // A failure here, such as an index outside a list that has since been reset, is only
            // logged.
            runCatching {
                val trailers = viewModel.mutableState.value.trailers.filterIsInstance<ShowcaseTrailerEntity>()
                val trailer = trailers[result.index]
                val favoriteStatus = viewModel.settings.getFavoriteStatus(trailer.content.id)
                viewModel.updateSelection(favoriteStatus.data.status, trailer.id, trailers)
            }.onFailure { error ->
                Timber.e(error.localizedMessage)
            }
        }
        if (result is TrailersScreenResult.WatchContent) {
            ContentViewModel.requestLoad(viewModel, result.trailer.content.type, result.trailer.content.id)
        } else if (result is TrailersScreenResult.LogoClick) {
            viewModel.onItemClick(result.trailer, result.index)
        } else if (result is TrailersScreenResult.SignInUp) {
            viewModel.cache.publishDelta(
                AuthStartedFrom.Watch(
                    background = result.background,
                    title = result.title,
                    contentId = result.contentId,
                    videoType = result.videoType,
                    catalogueType = result.catalogueType
                ),
                false
            )
        }
    }
}
