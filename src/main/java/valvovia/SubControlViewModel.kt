/*
 * Drives a purchases screen. Construction calls refresh, which marks the current state as loading
 * and restarts the purchase load on an IO scope. action() turns UI events into refreshes, flag
 * changes, analytics events and navigation. Loads run as children of loadJob, so each refresh
 * cancels the one before it.
 */
package valvovia

import cloud.galvenor.mobile_sdk.models.EventType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.belroro.base.BaseViewModel

class SubControlViewModel(
        private val navigator: ShowcaseRepository,
        private val playbackStore: BillingRepository,
        private val contentSource: BillingRepository2,
        private val tabNavigator: TabNavigator,
        private val contentRepository: ContentRepository,
        private val accountManager: AccountManager,
        private val analytics: AnalyticsTracker,
        private val sessionTracker: SessionTracker
) : BaseViewModel() {

    private val _state = MutableStateFlow<ScreenState>(PurchasesEmptyState)

    val state: StateFlow<ScreenState> = _state.asStateFlow()

    /* -------------------- live jobs -------------------- */
    private val loadJob = SupervisorJob()

    /**
     * Built on loadJob, so refresh can cancel its children without ending the scope. As a
     * SupervisorJob, one failed load does not cancel the scope.
     */
    private val loadScope = CoroutineScope(Dispatchers.IO + loadJob)

    /** Пока флаг установлен, клики по элементам игнорируются */
    private var isVisible = false

    /* -------------------- actions -------------------- */

    fun action(event: WatchingAction) {

        when (event) {
            Refresh -> refresh()
            is VisibilityChanged -> {
                isVisible = event.value
            }
            is ChangeVisibility -> {
                // Only a show event tracks a screen view; hiding does nothing.
                if (event.show) {
                    // При открытии - трекаем показ экрана
                    viewModelScope.launch { trackScreenView() }
                }
            }
            is ItemClicked -> {
                val purchase = event.item
                // The check comes before tracking, so an ignored click sends no analytics event
                // either.
                if (isVisible) return
                trackClickEvent(purchase)
                handleContentClick(purchase)
            }
        }
    }

    private fun handleContentClick(purchase: WatchingPurchaseEntity) {
        // content type ordinals
        when (purchase.contentType.ordinal) {
            0,
            1 -> tabNavigator.showMovieTime(purchase.contentId)
            3,
            6 -> tabNavigator.showEpisodeTime(purchase.contentId)
            else -> {}
        }
    }

    /* -------------------- logic -------------------- */

    private fun refresh() {
        // Only the four listed state types get isLoading set. Any other, such as the initial
        // PurchasesEmptyState, passes through unchanged.
        _state.update { current ->
            when (current) {
                is IdleState -> current.copy(isLoading = true)
                is ItemState -> current.copy(isLoading = true)
                is ItemsState -> current.copy(isLoading = true)
                is ErrorState -> current.copy(isLoading = true)
                else -> current
            }
        }
        // Cancels a load still running from an earlier refresh, so only the newest load keeps
        // writing to _state.
        loadJob.cancelChildren()
        loadScope.launch(Dispatchers.IO) {
            _state.loadPurchasedContent()
        }
    }

    /**
     * Placed after every property declaration, so loadJob and loadScope are set when the first
     * refresh runs.
     */
    init {
        refresh()
    }

    private fun trackScreenView() {
        analytics.trackEvent(
            type = EventType.SCREEN_VIEW,
            sessionId = sessionTracker.currentSessionId(),
            data = { EventData(screenName = EventValue.Screen.WATCHING) }
        )
    }

    private fun trackClickEvent(purchase: WatchingPurchaseEntity) {
        analytics.trackEvent(
            type = EventType.CLICK,
            sessionId = SessionIdProvider.currentSessionId(),
            data = {
                EventData(
                    screenName = EventValue.Screen.WATCHING,
                    contentId = purchase
                )
            }
        )
    }

    /**
     * Cancels the job and then the scope, so no load outlives the view model.
     */
    override fun onCleared() {
        loadJob.cancel()
        loadScope.cancel()
        super.onCleared()
    }

    override fun onActive() {

    }
}
