/*
 * Drives a showcase carousel: item list and page state live in one StateFlow, and playback
 * indicator state lives in another. UI actions enter through accept, which routes each one to
 * navigation, favourite checking or page selection. Playback events reach assetEventChannel, and a
 * collector started in init turns them into indicator updates. An End event is turned into a
 * ScrollNext command on the commands flow. Favourite results come back through callbacks that
 * rewrite the matching item or launch the sign-in snackbar.
 */
package com.belroro.compose.showcases.feature

import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import com.belroro.base.BaseViewModel
import com.belroro.entity.ShowcaseFeatureBannerEntity
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.models.VideoType
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.FavouritesHelper
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.widget.compose.widget.video_asset.AssetEvents
import com.belroro.widget.compose.widget.video_asset.VideoAssetListener
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@UnstableApi
@HiltViewModel
class ShowcaseFeatureViewModel @Inject constructor(
    val analytics: AnalyticsHelper,
    val accountManager: AccountManager,
    val appLauncher: AppLauncher,
    val favouritesHelper: FavouritesHelper,
    val resReader: ResourceReader,
    val mainRouter: MainRouter,
    val playBackHelper: PlayBackHelper,
    val authRouter: AuthRouter,

    ) : BaseViewModel(), VideoAssetListener {


    /**
     * Kept internal so extension functions in this package, such as showFavoriteSnackbar, can read
     * and update it. It starts from EMPTY until something fills items.
     */
    internal val mutableState = MutableStateFlow(ShowcaseFeatureState.EMPTY)
    internal val state: StateFlow<ShowcaseFeatureState> = mutableState.asStateFlow()

    /**
     * Progress ticks update only this flow, so collectors of state are not re-emitted on every
     * tick.
     */
    private val mutableIndicatorState =
        MutableStateFlow(ShowcaseFeatureIndicatorState.DEFAULT)
    internal val indicatorState: StateFlow<ShowcaseFeatureIndicatorState> =
        mutableIndicatorState.asStateFlow()

    // -- events --

    private val commandChannel = Channel<ShowcaseFeatureCommands>()
    val commands: Flow<ShowcaseFeatureCommands> = commandChannel.receiveAsFlow()

    override val assetEventChannel = Channel<AssetEvents>()

    fun assetEvent(events: AssetEvents) {
        // trySend never suspends and its result is ignored, so an event that arrives while no
        // receiver is ready is not delivered.
        assetEventChannel.trySend(events)
    }

    init {
        // This collection lives as long as viewModelScope and handles events one at a time in
        // arrival order.
        assetEventChannel
            .receiveAsFlow()
            .onEach { event ->
                when (event) {
                    is AssetEvents.Duration ->
                        mutableIndicatorState.update { it.copy(delay = event.duration) }

                    is AssetEvents.Progress ->
                        mutableIndicatorState.update { it.copy(progress = event.progress) }

                    is AssetEvents.Reset ->
                        mutableIndicatorState.update { it.copy(progress = 0L) }

                    is AssetEvents.End -> {
                        commandChannel.trySend(ShowcaseFeatureCommands.ScrollNext)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    internal fun accept(action: ShowcaseFeatureAction) {
        when (action) {
            is ShowcaseFeatureAction.OnBannerClick -> openBanner(action.model)
            is ShowcaseFeatureAction.OnButtonClick -> openBanner(action.model)
            is ShowcaseFeatureAction.OnFavoriteClick -> favouritesHelper.checkFavourite(
                action.model.contentId,
                action.model,
                { inProgress, isFavourite -> updateFavourite(action.model.contentId, inProgress, isFavourite) },
                { viewModelScope.launch { showFavoriteSnackbar(action) } }
            )
            is ShowcaseFeatureAction.OnPageChanged -> mutableState.update { it.copy(selectedPageIndex = action.index) }
        }
    }

    /**
     * Every item whose contentId matches is copied with the new flags, and the others stay
     * unchanged. For example, with ids [5, 7] and contentId 7, only the second item changes. If
     * nothing matches, the list content stays the same.
     */
    private fun updateFavourite(contentId: Long, inProgress: Boolean, isFavourite: Boolean) =
        mutableState.update { state ->
            state.copy(items = state.items.map {
                if (it.contentId == contentId) it.copy(isFavourite = isFavourite, inProgress = inProgress) else it
            })
        }

    internal fun openBanner(b: ShowcaseFeatureBannerEntity) {
        val videoType = b.type
        val id = b.contentId
        // MOVIE and TV_MOVIE share one route. Any type not listed falls into else and does
        // nothing.
        when (videoType) {
            VideoType.MOVIE, VideoType.TV_MOVIE -> {
                mainRouter.openChannelById(id)
            }

            VideoType.SERIES -> {
                mainRouter.openProfileById(id)
            }

            VideoType.SEASON -> {
                // Only SEASON uses bannerLink, taking its seasonNumber together with the content
                // id.
                mainRouter.openItemAt(b.bannerLink.seasonNumber, id)
            }

            VideoType.COLLECTION -> {
                mainRouter.openCollection(id)
            }

            else -> {
            }
        }
    }



}
