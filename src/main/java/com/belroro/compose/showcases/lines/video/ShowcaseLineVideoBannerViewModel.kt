/*
 * Holds the state of one video banner line and turns its clicks into navigation, playback and
 * favourite changes. setData comes first: it stores the banner and asks FavouritesHelper for its
 * favourite flag. accept then handles cover, call-to-action and favourite clicks. Every favourite
 * result comes back through updateFavourite, which writes both flags into the single mutable flow
 * that state exposes read-only.
 */
package com.belroro.compose.showcases.lines.video

import androidx.media3.common.util.UnstableApi
import com.belroro.base.BaseViewModel
import com.belroro.repositories.models.showcases.lines.banner.video.ShowcaseLineVideoBanner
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

@HiltViewModel
@UnstableApi
internal class ShowcaseLineVideoBannerViewModel @Inject constructor(
    internal val authRouter: AuthRouter,
    internal val router: MainRouter,
    internal val favouritesHelper: FavouritesHelper,
    internal val playBackHelper: PlayBackHelper,
    internal val resReader: ResourceReader,
) : BaseViewModel() {

    private val mutableState: MutableStateFlow<ShowcaseLineVideoBannerState>
            = MutableStateFlow(ShowcaseLineVideoBannerState.empty)
    internal val state: StateFlow<ShowcaseLineVideoBannerState> = mutableState.asStateFlow()

    /**
     * Last banner given to setData, kept apart from the state so that a repeated call with an
     * equal banner can return early.
     */
    internal var line: ShowcaseLineVideoBanner = ShowcaseLineVideoBanner.EMPTY

    /**
     * Shows [newLine] and asks for its favourite flag; the same line again changes nothing.
     */
    internal fun setData(newLine: ShowcaseLineVideoBanner) {
        if (line == newLine) return
        line = newLine
        mutableState.update { it.copy(line = newLine) }
        // Passes the state as just updated, so the helper sees the new line. The answer arrives
        // through updateFavourite.
        favouritesHelper.getFavoriteStatus(newLine.content.id, mutableState.value, ::updateFavourite)
    }

    internal fun accept(action: ShowcaseVideoBannerActions) {
        when (action) {
            // The cover opens the banner's title.
            is ShowcaseVideoBannerActions.OnCoverClick -> {
                val content = action.model.content
                action.model.analytics.sendCoverClick(action.model)
                // SERIES opens a profile, and MOVIE and TV_MOVIE open a channel. Any other type
                // only sends the analytics event.
                when (content.type) {
                    VideoType.SERIES -> router.openProfileById(content.id)
                    VideoType.MOVIE, VideoType.TV_MOVIE -> router.openChannelById(content.id)
                    else -> {}
                }
            }

            // The call to action plays the banner's content.
            is ShowcaseVideoBannerActions.OnCtaClick -> {
                val content = action.model.content
                action.model.analytics.sendCtaClick(action.model)
                playBackHelper.playVideo(content.type, content.id, content.assets.toContentAssets(), content.title)
            }

            // A signed-out user is offered to sign in instead; otherwise the flag is toggled.
            is ShowcaseVideoBannerActions.OnFavouriteClick -> {
                val banner = action.model
                val state = mutableState.value
                // Reports the flag the click aims for: with isFavourite false, the event carries
                // true.
                banner.analytics.sendFavouriteClick(banner, !state.isFavourite)
                // The snackbar function is suspend, so checkUnavailable launches it in
                // viewModelScope.
                favouritesHelper.checkFavourite(
                    favouriteItemId = banner.content.id,
                    state = state,
                    update = ::updateFavourite,
                    checkUnavailable = { viewModelScope.launch { showFavouriteSnackbar(banner) } }
                )
            }
        }
    }

    /**
     * Sets both flags in one update, so observers never see one flag changed without the other.
     */
    private fun updateFavourite(inProgress: Boolean, isFavourite: Boolean) {
        mutableState.update { it.copy(isFavourite = isFavourite, inProgress = inProgress) }
    }
}
