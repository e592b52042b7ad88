/*
 * Holds the state of a fullscreen trailer screen and turns user actions into either state changes
 * or a one-shot result for the hosting fragment. Two flows carry the output: the fullscreen state,
 * which the screen reads through a read-only view, and a nullable fragment result, which is set by
 * the close, logo, watch and sign-in actions. A favourite click takes an optimistic path: the
 * trailer is first marked with the new flag and as in progress, then the repository is changed,
 * and the stored status is written back with in progress cleared. Safe mode changes keep the
 * autoplay flag in step for as long as the view model scope lives.
 */
package com.belroro.mvvm.main.trailers

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.lifecycle.viewModelScope

import com.belroro.R
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.TrailerEntity
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.favorites.FavoritesRepository
import com.belroro.repositories.models.Status
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.router.MainRouter
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.SafeModeHelper

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TrailersActivityViewModel @Inject constructor(
    internal val router: MainRouter,
    private val playbackHelper: PlayBackHelper,
    private val accountManager: AccountManager,
    private val resourceReader: ResourceReader,
    private val favoritesRepository: FavoritesRepository,
    private val safeModeHelper: SafeModeHelper,
) : BaseViewModel() {

    /**
     * Internal visibility lets other code in the module write this state directly, while outside
     * callers only see fullscreenState.
     */
    internal val mutableFullscreenState =
        MutableStateFlow<TrailersFullscreenState>(TrailersFullscreenState.DEFAULT)
    val fullscreenState = mutableFullscreenState.asStateFlow()
    val snackbarHostState = SnackbarHostState()

    /**
     * Starts as null, meaning no result yet; each closing action replaces it with a new result,
     * and nothing in this class sets it back to null.
     */
    internal val mutableFragmentResult = MutableStateFlow<TrailersFragmentResult?>(null)

    init {
        // Autoplay follows the inverted safe mode flag
        viewModelScope.launch {
            // The suspending stateIn waits for the helper's first value, so autoplay keeps the
            // value from DEFAULT until safe mode reports. The collect call then runs until
            // viewModelScope is cancelled.
            safeModeHelper.safeModeState.stateIn(this).collect { isEnabled ->
                mutableFullscreenState.update { value ->
                    value.copy(isAutoPlay = !isEnabled)
                }
            }
        }
    }

    /** The stream of a trailer, resolved with retry; null when there is none. */
    suspend fun getPlayEntity(model: TrailerEntity): PlayBackEntity? =
        playbackHelper.playEntityWithRetry(VideoType.TRAILER, model.id, CatalogueType.fromVideoType(VideoType.TRAILER))

    /**
     * Screen actions: the closing ones hand their result to the fragment, which sets it and
     * closes; a favourite click without an account offers sign-in in a snackbar.
     */
    fun accept(action: TrailersFullscreenActions) {
        when (action) {
            is TrailersFullscreenActions.OnResetPosition -> mutableFullscreenState.update {
                it.copy(currentPlayPosition = -1)
            }

            is TrailersFullscreenActions.OnAutoplayClick -> mutableFullscreenState.update {
                // Only ever turns autoplay on here; the safe mode collector is the only code in
                // this class that can turn it off.
                it.copy(isAutoPlay = true)
            }

            is TrailersFullscreenActions.OnVolumeMuteToggle -> mutableFullscreenState.update {
                it.copy(isVolumeMuted = action.isVolumeMuted)
            }

            is TrailersFullscreenActions.OnCloseClick -> mutableFragmentResult.update {
                TrailersFragmentResult.JustClose(action.index, action.position)
            }

            is TrailersFullscreenActions.OnLogoClick -> mutableFragmentResult.update {
                TrailersFragmentResult.LogoClick(action.index, action.position, action.trailer)
            }

            is TrailersFullscreenActions.OnWatchVideo -> mutableFragmentResult.update {
                TrailersFragmentResult.WatchContent(action.index, action.position, action.type, action.videoId)
            }

            is TrailersFullscreenActions.OnTrailerFavoriteClick -> viewModelScope.launch {
                val trailer = action.model
                // An empty account value counts as signed out. The snackbar call suspends this
                // coroutine until the snackbar is dismissed or its button is pressed.
                if (accountManager.accountFlow.value.isEmpty()) {
                    showFavoriteSnackbar(trailer, action.index, action.position)
                } else if (!trailer.inProgress) {
                    // For example, a trailer that is not a favourite shows as a favourite at once
                    // and is marked in progress; updateFavorite later overwrites both values with
                    // the stored result.
                    updateTrailers(mutableFullscreenState.value.trailers, trailer.id, !trailer.isFavorite, true)
                    updateFavorite(trailer, trailer.content.id)
                }
            }
        }
    }

    /**
     * Only trailers whose id equals assetId are replaced; if none match, the list keeps the same
     * content. The new list replaces the state's list as a whole, so the caller should pass the
     * current trailers.
     */
    fun updateTrailers(trailers: List<TrailerEntity>, assetId: Long, isFavorite: Boolean, isInProgress: Boolean) {
        val updateTrailers = trailers.map { trailer ->
            if (assetId == trailer.id)
                trailer.copy(isFavorite = isFavorite, inProgress = isInProgress)
            else trailer
        }
        mutableFullscreenState.update { value ->
            value.copy(trailers = updateTrailers)
        }
    }

    /**
     * The caller passes the action's index and position, which end up in the result's index and
     * position fields.
     */
    suspend fun showFavoriteSnackbar(item: TrailerEntity, recyclerId: Int, assetId: Long) {
        val title = resourceReader.getString(R.string.trailers_snackbar_description)
        val buttonText = resourceReader.getString(R.string.trailers_snackbar_action_button)
        val snackbarResult =
            snackbarHostState.showSnackbar(title, buttonText, SnackbarDuration.Short)
        when (snackbarResult) {
            SnackbarResult.ActionPerformed -> {
                // MOVIE and TV_MOVIE map to MOVIES; every other video type maps to SERIES.
                val catalogueType =
                    if (item.type == VideoType.MOVIE || item.type == VideoType.TV_MOVIE) CatalogueType.MOVIES else CatalogueType.SERIES
                mutableFragmentResult.update {
                    TrailersFragmentResult.SignInUp(
                        index = recyclerId,
                        position = assetId,
                        background = item.assets,
                        title = item.title,
                        contentId = item.content.id,
                        videoType = item.type,
                        catalogueType = catalogueType,
                    )
                }
            }

            // A dismissal leaves the fragment result as it was.
            SnackbarResult.Dismissed -> {}
        }
    }

    // Toggles the favorite flag, then refreshes the trailer with the stored status
    private suspend fun updateFavorite(trailer: TrailerEntity, assetId: Long) {
        // The flag checked here is the clicked model's value from before the optimistic flip, so a
        // trailer that was not a favourite is added.
        if (!trailer.isFavorite) {
            favoritesRepository.addToFavorite(assetId)
        } else {
            favoritesRepository.deleteFavorite(assetId)
        }
        // The flag written back comes from the repository's status rather than the requested
        // value. The trailers are read again at this point, so state changes made during the
        // network calls are kept.
        val status = (favoritesRepository.getFavoriteStatus(assetId).data as Status).status
        updateTrailers(mutableFullscreenState.value.trailers, trailer.id, status, false)
    }
}
