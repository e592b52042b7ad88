/*
 * Turns user actions on the purchase screen into analytics events, navigation and playback calls,
 * and exposes loading state through a StateFlow that starts at INITIAL. Callers set contentId,
 * resumePosition and isContinueLater before any action, because reload and WatchClick read them
 * when they run. reload resets the error and shows loading, then launches the fetch in
 * viewModelScope, so the work is cancelled together with the view model.
 */
package valvovia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.belroro.base.BaseViewModel

class PurchaseViewModel(
    private val navigator: AdPlayerRouter,
    private val router: BillingRepository,
    private val player: TabNavigator,
    private val settings: StringResolver,
    private val repository: ContentRepository,
    private val analyticsTracker: AnalyticsTracker,
) : BaseViewModel() {

    var contentId: Long = 0L
    /**
     * While this is null, WatchClick logs the click but starts no playback.
     */
    var resumePosition: Long? = null
    /**
     * Chooses between the episode and movie time calls once a resume position exists.
     */
    var isContinueLater: Boolean = false

    override val tracksScreenView: Boolean = true

    private val _state = MutableStateFlow(PurchasesForeverScreenState.INITIAL)
    /**
     * Read-only view of _state; only this class writes it, through update.
     */
    val state: StateFlow<PurchasesForeverScreenState> = _state

    override fun onScreenTop() {
        // Each top-of-screen event gets a new session id.
        val sessionId = SessionUtil.newSessionId()
        analyticsTracker.trackEvent(
            com.belroro.utils.analytics.models.AnalyticsAction.SKELETON,
            sessionId,
        )
    }

    fun onEvent(action: PurchasesForeverAction) {
        when (action) {
            is CloseClick -> {
                analyticsTracker.trackEvent(
                    com.belroro.utils.analytics.models.AnalyticsAction.CLICK,
                    SessionUtil.newSessionId(),
                    params = EventParams(6),
                )
                navigator.navigateBack()
            }
            is WatchClick -> {
                analyticsTracker.trackEvent(
                    com.belroro.utils.analytics.models.AnalyticsAction.CLICK,
                    SessionUtil.newSessionId(),
                    params = ProviderInvoker(18, action),
                )
                // Both fields are read at click time, so any change made after the click has no
                // effect on it.
                resumePosition?.let { position ->
                    if (isContinueLater) {
                        player.showEpisodeTime(position)
                    } else {
                        player.showMovieTime(position)
                    }
                }
            }
            is RetryClick -> {
                reload()
            }
        }
    }

    fun reload() {
        // Nothing to load until a content id has been set.
        if (contentId == 0L) {
            return
        }
        // update applies the copy atomically to the current value, and every other field keeps its
        // value.
        _state.update {
            it.copy(
                isLoading = true,
                error = ErrorCode.NO_ERROR,
                isRetryVisible = false,
            )
        }
        // The fetch runs asynchronously, so reload returns before the fetch completes.
        viewModelScope.launch { fetchFaqWithRetries() }
    }
}
