/*
 * Drives a playback promo line. onStart stores the line and asks FavouritesHelper for its
 * favourite flag. accept turns each gesture into analytics plus routing, playback or a favourite
 * check. The helper's answers return through updateFavourite into the single state flow that the
 * UI reads through state.
 */
package com.belroro.compose.showcases.lines.promo.playback

import androidx.media3.common.util.UnstableApi
import com.belroro.base.BaseViewModel
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.utils.FavouritesHelper
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.ResourceReader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.showcases.lines.promo.playback.ShowcaseLinePromoPlayback

@UnstableApi
@HiltViewModel
class ShowcaseLinePromoPlaybackViewModel
@Inject constructor(
    val authRouter: AuthRouter,
    val mainRouter: MainRouter,
    val favouritesHelper: FavouritesHelper,
    val playBackHelper: PlayBackHelper,
    val resReader: ResourceReader,
) : BaseViewModel() {

    // Starts from the empty state; state exposes the same flow read-only.
    val mutableState = MutableStateFlow(ShowcaseLinePromoPlaybackState.empty)
    val state: StateFlow<ShowcaseLinePromoPlaybackState> = mutableState.asStateFlow()

    /**
     * Shows [line] and asks for its favourite flag; the same line again changes nothing.
     */
    fun onStart(line: ShowcaseLinePromoPlayback) {
        // Equality is checked against the stored line, so a repeated call, or a first call with
        // EMPTY, skips both the update and the favourite request.
        if (mutableState.value.line == line) return
        mutableState.update { it.copy(line = line) }
        // Passes the state after the update, so the helper sees the new line; its answers arrive
        // as (inProgress, isFavourite) through updateFavourite.
        favouritesHelper.getFavoriteStatus(line.content.id, mutableState.value, ::updateFavourite)
    }

    fun accept(action: ShowcaseLinePromoPlaybackActions) {
        when (action) {
            // The cover opens the promoted title.
            is ShowcaseLinePromoPlaybackActions.OnCoverClick -> {
                val content = action.model.content
                action.model.analytics.sendCoverClick(action.model)
                // Analytics is already sent, so any other video type records the click but opens
                // nothing.
                when (content.type) {
                    VideoType.SERIES -> mainRouter.openProfileById(content.id)
                    // MOVIE and TV_MOVIE both open a channel by the content id, while SERIES opens
                    // a profile.
                    VideoType.MOVIE, VideoType.TV_MOVIE -> mainRouter.openChannelById(content.id)
                    else -> {}
                }
            }

            // The call to action plays the promoted title.
            is ShowcaseLinePromoPlaybackActions.OnCtaClick -> {
                val content = action.model.content
                action.model.analytics.sendCtaClick(action.model)
                // Plays the content's own type, id, assets and title, not the promo line's title.
                playBackHelper.playVideo(content.type, content.id, content.assets.toContentAssets(), content.title)
            }

            // A signed-out user is offered to sign in instead; otherwise the flag is toggled.
            is ShowcaseLinePromoPlaybackActions.OnFavouriteClick -> {
                val playback = action.model
                // One snapshot serves both calls, so analytics and the helper see the same flags
                // even if state changes meanwhile.
                val state = mutableState.value
                // Reports the flag the toggle would produce, for example true when the item is not
                // yet a favourite, even if the sign-in path is taken instead.
                playback.analytics.sendFavouriteClick(playback, !state.isFavourite)
                favouritesHelper.checkFavourite(
                    favouriteItemId = playback.content.id,
                    state = state,
                    update = ::updateFavourite,
                    checkUnavailable = { viewModelScope.launch { favouriteClickSnackbar(playback) } }
                )
            }
        }
    }

    // Sets both flags in one update, so the UI never sees one flag changed without the other.
    private fun updateFavourite(inProgress: Boolean, isFavourite: Boolean) {
        mutableState.update { it.copy(isFavourite = isFavourite, inProgress = inProgress) }
    }
}
