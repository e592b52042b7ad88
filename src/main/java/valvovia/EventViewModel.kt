/*
 * Drives a screen of promo trailers. It holds screen state in a MutableStateFlow of PlayerSession,
 * turns user events into state changes, navigation and analytics, and keeps the back-navigation
 * handler in step with the state. handleEvent() is the single entry point: state events rewrite
 * uiState through compare-and-set loops, while trailer events report to playerBinding's analytics
 * and then route through assetSource, navigator or downloader. Background work starts in init on
 * viewModelScope, and release() turns back navigation off before the base class cleans up.
 */
package valvovia


import com.belroro.repositories.models.ContentAssets
import com.belroro.repositories.models.showcases.lines.promo.trailers.ShowcaseLinePromoTrailers

import com.belroro.managers.auth.AccountManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class EventViewModel(
    val router: ShowcaseRepository,
    val navigator: PlaybackController,
    val assetSource: TabNavigator,
    val downloader: TimedRequestHandler,
    val playerController: BillingRepository2,
    val playerTrigger: AccountManager,
    playerEventHolder: PlayerEventSource,
    backEventHolder: BackEventSource,
    val vm: ViewStateHandler,
    playerUseCase: ContentRepository,
    val settings: AppSettings,
    val backNavigation: BackNavigationHandler
) : BaseViewModel() {

    /**
     * In this class it is written only through compareAndSet retry loops in handleEvent, so an
     * update made between the read and the write forces a retry instead of being lost.
     */
    val uiState = MutableStateFlow(PlayerSession.DEFAULT)

    /**
     * A read-only view of uiState for observers, so only this class can write the state.
     */
    val subtitles = uiState.asStateFlow()
    /**
     * Starts as ShowcaseLinePromoTrailers.DEFAULT, and each analytics call in handleEvent reads
     * whatever binding is current at that moment.
     */
    var playerBinding: ShowcaseLinePromoTrailers = ShowcaseLinePromoTrailers.DEFAULT

    val eventFlow = ContentLoader(
        0, ViewModelCallback(this, 0),
        ReloadSuspendLambda(this, null),
        LoadSuspendLambda(this, null, 0), MappingFunction(
            25
        ), ResultSuspendLambda(this, null, 0)
    )

    /**
     * Both event streams are collected in viewModelScope, so collection stops when that scope is
     * cancelled. The third job runs on the io dispatcher with playerUseCase.
     */
    init {
        val playerEvents = playerEventHolder.events
        val stateAction = StateUpdateLambda(this, null, 9)
        FlowJobs.launchIn(EachFlow(playerEvents, stateAction, 2), this.viewModelScope)

        val backEvents = backEventHolder.events
        val backAction = BackEventLambda(this, null, 14)
        FlowJobs.launchIn(EachFlow(backEvents, backAction, 2), this.viewModelScope)

        CoroutineJobs.launch(this.viewModelScope, CoroutineDispatchers.io, null,
            SuspendContinuationLambda(playerUseCase, this, null, 21), 2)
    }

    /**
     * Back navigation is disabled first so that the handler is not left active after release.
     */
    override fun release() {
        backNavigation.disable()
        super.release()
    }

    fun handleEvent(event: ShowcaseEvent) {
        if (event is LoadEvent) {
            eventFlow.load()
        } else if (event is BackStateEvent) {
            // Re-reads the current state and retries until compareAndSet succeeds, so the copy is
            // always built from the latest value. The same pattern repeats in the branches below.
            while (true) {
                val value: PlayerSession = uiState.value
                val updated: PlayerSession = PlayerSession.copyOf(
                    value, null, null, 0, false, false, false, event.value, false, false, null, false, 8063
                )
                if (uiState.compareAndSet(value, updated)) {
                    break
                }
            }
            // Runs after the loop so that the back handler sees the committed state. The
            // PendingStateEvent branch does the same.
            updateNavigation()
        } else if (event is ToggleEvent) {
            while (true) {
                val value2: PlayerSession = uiState.value
                if (uiState.compareAndSet(
                        value2,
                        PlayerSession.copyOf(
                            value2,
                            null,
                            null,
                            0,
                            false,
                            false,
                            false,
                            false,
                            false,
                            event.value,
                            null,
                            false,
                            7167
                        )
                    )
                ) {
                    // Returning here ends handleEvent just as a break would, because nothing
                    // follows this branch.
                    return
                }
            }
        } else if (event is PendingStateEvent) {
            while (true) {
                val value3: PlayerSession = uiState.value
                val updated3: PlayerSession = PlayerSession.copyOf(
                    value3, null, null, 0, false, false, event.value, false, false, false, null,
                    false, 8127
                )
                if (uiState.compareAndSet(value3, updated3)){
                    break
                }
            }
            updateNavigation()
        } else if (event is ExpandEvent) {

            while (true) {
                val value4: PlayerSession = uiState.value
                val updated4: PlayerSession = PlayerSession.copyOf(
                    value4, null, null, 0, false, false, false, true,
                    true, false, null, false, 7807
                )
                if (uiState.compareAndSet(value4, updated4)) {
                    break
                }
            }
        } else if (event is ItemSelectedEvent) {
            val id: Long = event.id
            val index: Int = event.index
            val items = uiState.value.items
            // Passes the item list read from the current state together with the event's index and
            // id.
            assetSource.navigate(
                ItemsDestination(
                    index,
                    id,
                    items
                ), false
            )
        } else if (event is CatalogueEvent) {
            val tabNavigator: TabNavigator = assetSource
            TabNavigator.showCatalogueItem(tabNavigator, tabNavigator.screens.resolve(
                ScreenKey.CATALOGUE), 2)
        } else if (event is DismissEvent) {

            while (true) {
                val value6: PlayerSession = uiState.value
                val updated6: PlayerSession =
                    PlayerSession.copyOf(value6, null, null, 0, false, false, false, false, false, false, null, false, 6143)
                if (uiState.compareAndSet(value6, updated6)) {
                    break
                }
            }
        } else if (event is TrailerClickEvent) {
            // playerTrigger must be an AccountManagerImpl at runtime, or this cast throws
            // ClassCastException. The selection is reported only while the current request state
            // differs from PlayerSnapshot.EMPTY, but the request below is sent either way.
            if ((playerTrigger as AccountManagerImpl).currentRequest.state.value != PlayerSnapshot.EMPTY) {
                val binding: ShowcaseLinePromoTrailers = playerBinding
                binding.analytics.reportSelected(binding, event.trailer)
            }
            val showcaseTrailerEntity: ShowcaseTrailerEntity = event.trailer
            val id2: Long = showcaseTrailerEntity.content.id

            downloader.requestWithFallback(id2,
                showcaseTrailerEntity, TrailerRequestCallback(1, this, showcaseTrailerEntity),
                TrailerFallbackCallback(21, this, showcaseTrailerEntity))
        } else if (event is TrailerOpenEvent) {
            playerBinding.analytics.reportOpened(playerBinding, event.trailer, event.position)
            dispatchActionFeedback(event.trailer)
        } else if (event is TrailerDetailsEvent) {
            playerBinding.analytics.reportDetailsOpened(playerBinding, event.trailer, event.position)
            dispatchActionFeedback(event.trailer)
        } else if (event is TrailerPlayEvent) {
            playerBinding.analytics.reportPlayback(playerBinding, event.trailer, event.position)
            dispatchActionDownload(event.trailer)
        } else {
            // Any ShowcaseEvent type without a branch above ends up here.
            Branches.unreachable()
        }
    }

    fun dispatchActionFeedback(trailer: ShowcaseTrailerEntity) {
        val content: Content = trailer.content
        // Dispatches on the enum ordinal, so reordering the constants of the content type enum
        // changes which screen opens. Ordinals 0, 1, 3 and 6 are handled, and any other ordinal
        // does nothing.
        when (content.type.ordinal) {
            0 -> assetSource.showMovieTime(content.id)
            3, 6 -> assetSource.showEpisodeTime(content.id)
            1 -> assetSource.showSeasonEpisode(content.index, content.time.value)
            else -> {
            }
        }
    }

    fun dispatchActionDownload(trailer: ShowcaseTrailerEntity) {
        // Playback uses the primary entry of the trailer's assets together with the content's
        // type, id and title.
        val assets: ContentAssets = trailer.assets.primary()
        val content: Content = trailer.content
        val contentType = content.type
        val id: Long = content.id

        PlaybackController.startPlayback(navigator, contentType, id,
            false, assets, content.title, null, ViewModelCallback(this, 1), 460
        )
    }

    /**
     * Back navigation is on only when hasBack is set and hasPending is not. For example, hasBack
     * true with hasPending true disables it.
     */
    fun updateNavigation() {
        if (uiState.value.hasBack && !uiState.value.hasPending) {
            backNavigation.enable()
        } else {
            backNavigation.disable()
        }
    }


}
