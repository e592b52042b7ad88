package valvovia
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class ContentViewModel(
    private val dataSource: MetadataRepository,
    private val loader: PlaybackController,
    private val navigator: TabNavigator,
    private val tracker: AccountManager,
    private val settings: FavoritesInteractor,
    private val resources: StringResolver,
    private val converter: ShowcaseRepository,
    private val eventLogger: AnalyticsTracker,
    private val cache: ViewStateHandler,
    private val config: TimedRequestHandler,
    eventFlow: EventSource,
    playerFlow: PlayerStateSource,
    private val actions: ActionHandler,
    private val jobs: CleanupHandler,
    analyticsContext: AnalyticsContext,
) : BaseViewModel() {

    private var initialized = true
    private val job = ComposeSerialUtils.createEmptyRle()
    private val scope = DurationConverter.scopeOf(CoroutineScopes.dispatcher.plus(job))
    private val limit = 5
    /**
     * Starts loading with an empty trailer list, so the screen shows a loader until the first page
     * arrives.
     */
    private val mutableState = MutableStateFlow(
        CatalogueTrailersScreenState(
            emptyList(),
            isLoading = true,
            false,
            false,
            false,
            isProxy = true,
            null,
            false
        )
    )
    val state: PlayerStateFlow<CatalogueTrailersScreenState> = mutableState
    private var currentPage = 0
    private var busy = false
    private var selections: Map<*, *> = emptyMap<Any?, Any?>()

    init {
        attachAnalyticsContext(analyticsContext)
        TransformingFlow(playerFlow.state, StateUpdateJob(this, null, 2), 2).launchIn(ViewModelScopeExt.viewModelScope(this))
        TransformingFlow(eventFlow.events, ContinuationBlock(this, null, 5), 2).launchIn(ViewModelScopeExt.viewModelScope(this))
        // Called last, after both flow collectors are launched, so their updates are not missed by
        // the first page request.
        reset()
    }

    /**
     * Stops loads started on scope before jobs are released.
     */
    override fun onCleared() {
        FeatureTrace.cancelChildren(job)
        jobs.release()
        super.onCleared()
    }

    fun refresh(loadMore: Boolean) {
        // A call made while a page is loading is ignored.
        if (mutableState.value.isLoadingPage) {
            return
        }
        // Retries the compare-and-set until the flags are written without losing a concurrent
        // state change. The load is launched only after that write succeeds.
        while (true) {
            val value = mutableState.value
            val update = value.copy(
                isLoadingPage = true,
                hasError = false
            )
            val updated = mutableState.compareAndSet(value, update)
            if (updated) {
                (scope).launch(block = PlayerSuspendLambda(loadMore, this, null) as suspend CoroutineScope.() -> Unit)
                return
            }
        }
    }

    fun onItemClick(item: ShowcaseTrailerEntity, position: Int) {
        // The click is logged before navigation, even for types that open nothing.
        eventLogger.trackEventDefaults(
            EventType4.CLICK,
            SessionId.current(),
            TrailerClickParams(item, position, 1),
            4
        )
        val content: ContentType6 = item.content
        val type = content.type
        // Branches on the ordinal: 0 opens a movie, 3 and 6 open an episode, and 1 opens a season
        // episode. Other ordinals navigate nowhere.
        when (type.ordinal) {
            0 -> navigator.showMovieTime(content.id)
            3, 6 -> navigator.showEpisodeTime(content.id)
            1 -> navigator.showSeasonEpisode(content.seriesId, content.episode.id)
        }
    }

    /**
     * Clears the page counter and selections and empties the trailer list, then cancels running
     * loads and calls refresh(false).
     */
    fun reset() {
        currentPage = 0
        initialized = true
        selections = emptyMap<Any?, Any?>()
        while (true) {
            val value = mutableState.value
            val update = value.copy(trailers = emptyList())
            val updated = mutableState.compareAndSet(value, update)
            if (updated) {
                break
            } else {
                continue
            }
        }
        FeatureTrace.cancelChildren(job)
        refresh(false)
    }

    fun updateSelection(selected: Boolean, id: Long, items: List<ShowcaseTrailerEntity>) {
        // Only the item with a matching id is replaced. The list passed in, not the current state,
        // becomes the new trailer list.
        val updatedItems = items.map { if (id == it.id) it.copy(false, selected) else it }
        while (true) {
            val value = mutableState.value
            val update = value.copy(trailers = updatedItems)
            val updated = mutableState.compareAndSet(value, update)
            if (updated) {
                break
            } else {
                continue
            }
        }
    }

    companion object {
        /**
         * Starts playback with the flag false and no optional arguments, and the result goes to
         * PlaybackResultCallback.
         */
        fun requestLoad(viewModel: ContentViewModel, contentType: ContentType, id: Long) {
            viewModel.loader.startPlayback(contentType, id, false, null, null, null, PlaybackResultCallback(viewModel, 1))
        }
    }
}
