/*
 * Drives a paged trailer screen whose state lives in one MutableStateFlow, exposed read-only as
 * state. Every write goes through a compareAndSet retry loop so a concurrent writer's change is
 * not overwritten. Construction records the screen context, subscribes to the player and event
 * flows on viewModelScope, then calls reset, which clears paging and starts the first refresh.
 * refresh launches loads on a private IO scope under its own SupervisorJob, and reset and
 * onCleared cancel that job's children.
 */
package valvovia
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.cases.ShowCasesRepository as ShowcaseRepository
import com.belroro.repositories.content.ContentRepository as MetadataRepository
import com.belroro.repositories.models.showcases.AttachedContent as ContentType6
import com.belroro.repositories.models.toCatalogueType
import com.belroro.utils.FavouritesHelper as TimedRequestHandler
import com.belroro.utils.PlayBackHelper as PlaybackController
import com.belroro.utils.analytics.models.SimpleScreenContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.StateFlow as PlayerStateFlow
import kotlinx.coroutines.flow.onEach

class ContentViewModel(
    internal val dataSource: MetadataRepository,
    internal val loader: PlaybackController,
    internal val navigator: TabNavigator,
    private val tracker: AccountManager,
    internal val settings: FavoritesInteractor,
    private val resources: StringResolver,
    internal val converter: ShowcaseRepository,
    private val eventLogger: AnalyticsTracker,
    internal val cache: ViewStateHandler,
    private val config: TimedRequestHandler,
    eventFlow: EventSource,
    playerFlow: PlayerStateSource,
    private val actions: ActionHandler,
    private val jobs: CleanupHandler,
    analyticsContext: AnalyticsContext,
) : BaseViewModel() {

    internal var initialized = true
    /**
     * Parent of every load launched by refresh; as a SupervisorJob, one failed load does not
     * cancel the others, and cancelChildren leaves it usable for later loads.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO.plus(job))
    private val limit = 5
    /**
     * Initial state has no trailers, with volume muted and autoplay on.
     */
    internal val mutableState = MutableStateFlow(
        CatalogueTrailersScreenState(
            emptyList(),
            isVolumeMuted = true,
            false,
            false,
            false,
            isAutoPlay = true,
            null,
            false
        )
    )
    val state: PlayerStateFlow<CatalogueTrailersScreenState> = mutableState
    internal var currentPage = 0
    private var busy = false
    internal var selections: Map<*, *> = emptyMap<Any?, Any?>()

    init {
        updateScreenContext(SimpleScreenContext(analyticsContext.url))
        playerFlow.state.onEach(StateUpdateJob(this, null, 2)).launchIn(viewModelScope)
        eventFlow.events.onEach(ContinuationBlock(this, null, 5)).launchIn(viewModelScope)
        // Called last because reset reads mutableState, job and scope, which are ready only
        // because their declarations come before this block.
        reset()
    }

    override fun onCleared() {
        // Loads run on scope, not viewModelScope, so they have to be cancelled here explicitly.
        job.cancelChildren()
        jobs.release()
        super.onCleared()
    }

    fun refresh(loadMore: Boolean) {
        // A call made while isLoading is already true returns without launching anything.
        if (mutableState.value.isLoading) {
            return
        }
        // Each pass copies the latest state; if another writer changed it in between,
        // compareAndSet fails and the copy is rebuilt, so no concurrent update is lost.
        while (true) {
            val value = mutableState.value
            val update = value.copy(
                isLoading = true,
                isProxy = false
            )
            val updated = mutableState.compareAndSet(value, update)
            if (updated) {
                (scope).launch(block = PlayerSuspendLambda(loadMore, this, null) as suspend CoroutineScope.() -> Unit)
                return
            }
        }
    }

    fun onItemClick(item: ShowcaseTrailerEntity, position: Int) {
        // Logs the click with its list position before navigating.
        eventLogger.trackEvent(
            EventType4.CLICK,
            SessionId.current(),
            extraAttr = TrailerClickParams(item, position, 1)
        )
        val content: ContentType6 = item.content
        val type = content.type
        // Routes by enum position, so reordering the enum changes routing: ordinal 0 and ordinals
        // 3 and 6 pass content.id to different navigator calls, 1 passes seasonNumber with the
        // parent's id, and any other ordinal only logs.
        when (type.ordinal) {
            0 -> navigator.showMovieTime(content.id)
            3, 6 -> navigator.showEpisodeTime(content.id)
            1 -> navigator.showSeasonEpisode(content.seasonNumber, content.parent.id)
        }
    }

    fun reset() {
        // Paging restarts at the first page and selections are dropped before the list is emptied.
        currentPage = 0
        initialized = true
        selections = emptyMap<Any?, Any?>()
        while (true) {
            val value = mutableState.value
            // isLoading is forced false so the refresh call below is not skipped by its guard.
            val update = value.copy(trailers = emptyList(), isLoading = false)
            val updated = mutableState.compareAndSet(value, update)
            if (updated) {
                break
            } else {
                continue
            }
        }
        // Cancels loads launched before the reset; all of them run on scope, so this reaches every
        // one.
        job.cancelChildren()
        refresh(false)
    }

    fun updateSelection(selected: Boolean, id: Long, items: List<ShowcaseTrailerEntity>) {
        // Maps the caller's list rather than current state, so trailers changed since the caller
        // read them are replaced; only the entry whose id matches gets the new favourite flag with
        // inProgress cleared, and with no match the list is written unchanged.
        val updatedItems = items.map { if (id == it.id) it.copy(inProgress = false, isFavourite = selected) else it }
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
         * Starts playback through loader with the catalogue type derived from contentType; the
         * result returns via a PlaybackResultCallback bound to this view model.
         */
        fun requestLoad(viewModel: ContentViewModel, contentType: ContentType, id: Long) {
            viewModel.loader.playEntity(contentType, id, contentType.toCatalogueType(), false, null, null, null, callback = PlaybackResultCallback(viewModel, 1))
        }
    }
}
