/*
 * Runs the fullscreen trailer screen. It holds a state flow that the UI reads and changes through
 * setState or onAction, and it resolves trailer streams through the playback helper. Close, logo
 * and watch actions become a result event, and after that the screen is closed. Safe mode is
 * watched for the whole life of the view model and turns autoplay off while it is enabled.
 * Favourite clicks go through the favourites helper, and one of its callbacks shows a snackbar
 * whose action closes the screen with a sign-in result.
 */
package com.belroro.compose.trailers.fullscreen

import android.content.pm.ActivityInfo
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import com.belroro.base.BaseViewModel
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.router.MainRouter
import com.belroro.utils.FavouritesHelper
import com.belroro.utils.OrientationController
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.SafeModeHelper
import com.belroro.utils.events.TrailersFullscreenResultProducer
import com.belroro.widget.compose.widget.utils.ShowSnackbar
import com.belroro.widget.compose.widget.utils.SnackbarAction
import com.belroro.widget.compose.widget.utils.SnackbarController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@UnstableApi
@HiltViewModel
internal class TrailersActivityViewModel @Inject constructor(
    private val mainRouter: MainRouter,
    private val playbackHelper: PlayBackHelper,
    private val resReader: ResourceReader,
    private val safeModeHelper: SafeModeHelper,
    private val favouritesHelper: FavouritesHelper,
    internal val trailersResultProducer: TrailersFullscreenResultProducer
) : BaseViewModel() {
    /**
     * The safe-mode collector and the actions all write through update, which retries its reduce
     * function atomically, so a change made by one is not lost when another writes at the same
     * moment.
     */
    private val mutableState = MutableStateFlow(TrailersFullscreenState.initial)
    val state: StateFlow<TrailersFullscreenState> = mutableState.asStateFlow()

    init {
        // Autoplay is turned off while safe mode is enabled
        viewModelScope.launch {
            // Each emission overwrites isAutoPlay, so an emission of true sets it to false even
            // after the user pressed autoplay. The loop runs until viewModelScope is cancelled or
            // the flow completes.
            safeModeHelper.safeModeState.collect { enable ->
                mutableState.update { it.copy(isAutoPlay = !enable) }
            }
        }
    }

    /** Applies [reduce] to the current state. */
    fun setState(reduce: (TrailersFullscreenState) -> TrailersFullscreenState) = mutableState.update(reduce)

    /** The stream of a trailer, resolved with retry; null when there is none. */
    suspend fun getPlayEntity(trailer: ShowcaseTrailerEntity): PlayBackEntity? =
        playbackHelper.playEntityWithRetry(VideoType.TRAILER, trailer.id, CatalogueType.fromVideoType(VideoType.TRAILER))

    /**
     * Close, logo and watch actions only launch closeScreenWithResult and return at once. The
     * other actions update state in place, except the favourite action, which hands off to the
     * favourites helper.
     */
    fun onAction(action: TrailersFullscreenActions) {
        when (action) {
            is TrailersFullscreenActions.OnResetPosition -> mutableState.update {
                it.copy(
                    currentPlayPosition = -1
                )
            }

            is TrailersFullscreenActions.OnCloseClick -> closeScreenWithResult(
                TrailersScreenResult.JustClose(
                    action.index,
                    action.position
                )
            )


            is TrailersFullscreenActions.OnAutoplayClick -> mutableState.update {
                // Only ever turns autoplay on. Turning it off comes from the safe-mode collector
                // or from setState.
                it.copy(
                    isAutoPlay = true
                )
            }

            is TrailersFullscreenActions.OnTrailerFavoriteClick -> {
                // The first callback ignores both of its arguments. The second passes the action's
                // index and position on, so a later sign-in result carries the same trailer index
                // and playback position as the click.
                return favouritesHelper.checkFavourite(
                    action.model.content.id,
                    action.model,
                    { _, _ -> },
                    { showFavouriteSnackbar(action.model, action.index, action.position) }
                )
            }

            is TrailersFullscreenActions.OnLogoClick ->
                closeScreenWithResult(
                    TrailersScreenResult.LogoClick(action.index, action.position, action.trailer)
                )

            is TrailersFullscreenActions.OnWatchVideo -> closeScreenWithResult(
                TrailersScreenResult.WatchContent(action.index, action.position, action.trailer)
            )

            is TrailersFullscreenActions.OnVolumeMuteToggle -> mutableState.update {
                it.copy(isVolumeMuted = action.isVolumeMuted)
            }
        }
    }

    /**
     * The three steps run in order inside one coroutine. The orientation request comes first, then
     * the result emit, then the router close.
     */
    internal fun closeScreenWithResult(result: TrailersScreenResult) {
        viewModelScope.launch {
            // Restore portrait orientation before leaving the fullscreen player
            OrientationController.sendOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)

            // The result is sent before the router closes the screen, so the receiver gets the
            // index and playback position while this screen is still open.
            trailersResultProducer.getResultEvent().emit(result)

            // The close runs only after emit returns, and it never runs if emit throws or the
            // scope is cancelled first.
            withContext(Dispatchers.Main) {
                mainRouter.close()
            }
        }
    }

    /**
     * The snackbar action captures entity, index and position. Its catalogue type comes from the
     * content's own video type, while getPlayEntity always uses the trailer type.
     */
    private fun showFavouriteSnackbar(
        entity: ShowcaseTrailerEntity,
        index: Int,
        position: Long
    ) {
        viewModelScope.launch {
            val message = resReader.getString(com.belroro.strings.R.string.created_profile)
            val actionName = resReader.getString(com.belroro.strings.R.string.sign_in_or_up)
            val action = SnackbarAction(
                name = actionName,
                action = {
                    closeScreenWithResult(
                        TrailersScreenResult.SignInUp(
                            index = index,
                            position = position,
                            background = entity.assets,
                            title = entity.title,
                            contentId = entity.content.id,
                            videoType = entity.content.type,
                            catalogueType = CatalogueType.fromVideoType(entity.content.type)
                        )
                    )
                }
            )
            SnackbarController.sendEvent(
                ShowSnackbar(
                    message = message,
                    action = action
                )
            )
        }
    }

}
