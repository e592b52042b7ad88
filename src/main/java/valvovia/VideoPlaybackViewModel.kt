package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.belroro.base.BaseViewModel

/**
 * ViewModel that loads the screen content in a background scope and reports analytics events.
 *
 * @param repository Content repository
 * @param player Navigator used when an item is clicked
 * @param analytics Analytics tracker
 * @param navigator Showcase repository
 */
class VideoPlaybackViewModel(
    private val repository: ContentRepository,
    private val player: TabNavigator,
    private val analytics: AnalyticsTracker,
    private val navigator: ShowcaseRepository,
    analyticsContext: AnalyticsContext
) : BaseViewModel() {

    /**
     * Внутренний StateFlow состояния экрана
     */
    private val stateFlow = MutableStateFlow(CatalogueTvScreenState.EMPTY)

    /**
     * StateFlow для подписки на изменения состояния экрана
     */
    val state = stateFlow.asStateFlow()

    /**
     * Job, под которым выполняются загрузки
     */
    private val loadJob = SupervisorJob()

    /**
     * Scope for managing background operations with load Job.
     */
    private val scope = CoroutineScope(Dispatchers.IO + loadJob)

    init {
        // The screen is set before loading so it is in place before any event is tracked.
        setScreen(analyticsContext)
        loadVideo()
    }

    override fun onCleared() {
        // scope runs on loadJob, so both calls cancel the same job and no load outlives the
        // ViewModel.
        loadJob.cancel()
        scope.cancel()
        super.onCleared()
    }

    fun onEvent(uiEvent: ScreenEvent) {
        when (uiEvent) {
            is VisibilityChanged -> {
                if (uiEvent.isVisible) {
                    // A view is sent only when the screen becomes visible, not when it hides.
                    analytics.trackEvent(com.belroro.utils.analytics.models.AnalyticsAction.VIEW, screen.screenName)
                }
            }

            is RetryRequested -> {
                loadVideo()
            }

            is ItemSelected -> {
                analytics.trackEvent(
                    com.belroro.utils.analytics.models.AnalyticsAction.CLICK,
                    screen.screenName,
                    properties = ItemClickProperties(8, uiEvent)
                )
                // Navigation happens after the click has been tracked.
                player.showSeriesTime(uiEvent.item.id)
            }
        }
    }

    /**
     * Clears the error, cancels the previous load and starts a new one.
     */
    fun loadVideo() {
        // The error and retry button are cleared before the new load begins.
        stateFlow.update {
            it.copy(
                error = ErrorCode.NO_ERROR,
                isRetryVisible = false
            )
        }

        // Only children are cancelled: the previous load stops but loadJob stays active, so scope
        // can still launch the new load; cancel() would make it fail at once.
        loadJob.cancelChildren()

        stateFlow.update {
            it.copy(
                isLoading = true
            )
        }

        scope.launch(Dispatchers.IO, block = ContentLoadBlock(this, null, 2))
    }
}
