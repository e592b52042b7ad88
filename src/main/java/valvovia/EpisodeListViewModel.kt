/*
 * Drives a paged watch-history screen. Episodes arrive 20 per page, accumulate in one list, and
 * are grouped by date into headed sections published as HistoryState through uiState. Selection
 * mode lets the user pick episodes by id. Selection changes and reloads are ignored unless
 * contentState is Idle, and ids held in contentState are left out of the list. Visibility changes
 * start or stop screen work, ResetFlow and Refresh reload from the beginning, and Validate clears
 * the selection. After each change to episodes or selectedIds, publishEpisodes rebuilds the
 * grouped list.
 */
package valvovia

import com.belroro.managers.auth.AccountManager

import androidx.lifecycle.viewModelScope
import com.belroro.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asStateFlow
import ru.welsavia.channelone.tv1player.util.CollectionUtils
import com.belroro.utils.paginator.Paginator
import com.belroro.repositories.models.VideoType

internal class EpisodeListViewModel(
    val router: AccountManager,
    private val repository: ShowcaseRepository,
    private val preferences: HistoryRepository,
    private val mediaLoader: PlaybackController,
    private val sessionStore: ContentRepository3,
    private val subscriptionChecker: TabNavigator,
    private val stringProvider: BillingRepository2,
    val analyticsTracker: AnalyticsTracker,
    private val featureFlags: FeatureFlags,
    eventSource: EventSource,
    private val appScope: AnalyticsSender,
    private val eventBus: EventBus
) : BaseViewModel() {

    /**
     * Starts empty; the paginator callbacks and the selection methods change it only through
     * update.
     */
    val mutableState = StateFlowFactory.create<HistoryState>(HistoryEmptyState)
    internal val uiState = mutableState.asStateFlow()

    private val coroutineContext = ComposeSerialUtils.createJob()
    /**
     * Its job is also handed to FeatureTrace.cancelChildren on each reload; the scope is cancelled
     * in onCleared.
     */
    private val scope = CoroutineScope(Dispatchers.IO + coroutineContext)
    private val ioScope = CoroutineScope(Dispatchers.IO + ComposeSerialUtils.createJob())

    // PAGINATION://///////////////////////////////////////////////////////////
    var contentState: ContentState = Idle
    /**
     * Every page loaded so far, in arrival order; only resetAndReload clears it.
     */
    private val episodes = ArrayList<History2>()
    /**
     * Advanced once per successful page and reset to 0 by resetAndReload; getNextKey reads it.
     */
    private var page: Int = 0
    /**
     * Each request asks the repository for 20 items. A failure replaces the state with an error,
     * and a success appends the items, advances page and republishes. The paginator's loading flag
     * is forwarded as showSelection on the current state.
     */
    private val paginator = Paginator(
        initialKey = page,
        onLoadUpdated = { updateSelectionMode(it) },
        onRequest = { nextPage -> repository.getStates(nextPage, 20) },
        getNextKey = { page + 1 },
        onError = { error -> mutableState.update { HistoryErrorState(error, false) } },
        onSuccess = { items, _ ->
            page++
            episodes.addAll(items)
            publishEpisodes()
        }
    )

    // SELECTION://////////////////////////////////////////////////////////////
    private var isLocked: Boolean = false
    /**
     * When true, an episode click toggles selection instead of starting playback;
     * updateHasSelection sets it from whether any episodes are loaded, not from selectedIds.
     */
    var hasSelection: Boolean = false
    /**
     * Ids of picked episodes; buildItemsByDate marks each entity whose id is here as selected.
     */
    val selectedIds = ArrayList<Long>()

    /**
     * Last visibility reported by VisibilityChanged, so a repeated report of the same value does
     * not restart or stop screen work.
     */
    val started = AtomicBoolean(false)

    /**
     * Subscribes to the event bus and event source, then starts the first load.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            observeContentState()
        }
        viewModelScope.launch {
            eventBus.events.collectBy { localEvent ->
                if (localEvent == ResetFlow) resetAndReload()
            }
        }
        eventSource.events.onEach { if (it is Validate) resetSelection() }.launchIn(viewModelScope)
        resetAndReload()
    }

    override fun onStart() {}

    /**
     * A Loading contentState is turned into Loaded before scope is cancelled.
     */
    override fun onCleared() {
        resetContentState()
        scope.cancel()
        super.onCleared()
    }

    fun handleEvent(event: EpisodeListEvent) {
        when (event) {
            is VisibilityChanged -> {
                val isVisible = event.isVisible
                // getAndSet stores the new visibility and returns the old one, so only a real
                // change, e.g. false to true, runs the start or stop branch.
                val wasStarted = started.getAndSet(isVisible)
                if (isVisible != wasStarted) {
                    if (isVisible) {
                        val sessionConverters = ListUtils.of(arrayOf<SessionConverter>(FirstFetcher(), SecondFetcher()))
                        val sessionSorters = ListUtils.of(arrayOf<SessionSorter>(DateSorter(), TitleSorter(), RatingSorter()))
                        viewModelScope.launch {
                            trackScreenOpen(sessionSorters, sessionConverters)
                        }
                        launchUiRefresh()
                    } else {
                        resetContentState()
                        ioScope.launch {
                            calculateHorizontalPaddingsInSequence()
                        }
                        resetSelection()
                    }
                } else if (isVisible && this.contentState is Loading) {
                    // A repeated visible report while contentState is Loading only runs
                    // navigateInternal.
                    viewModelScope.launch {
                        navigateInternal()
                    }
                }
            }
            is EpisodeClick -> {
                val episode = event.item
                // Clicks are ignored while SelectionModeChanged has locked the list. In selection
                // mode a click toggles the item; otherwise it logs a CLICK event and starts
                // episode playback.
                if (!isLocked) {
                    if (hasSelection) {
                        toggleSelection(episode)
                    } else {
                        val eventType4 = EventType4.CLICK
                        val sessionId = SessionId.current()
                        analyticsTracker.trackEvent(eventType4, sessionId, ActionDispatcher(28, episode))
                        val contentType = episode.contentType
                        val episodeId = episode.id
                        updateSelectionMode(true)
                        mediaLoader.startPlayback(limit = VideoType.EPISODE, showType = episodeId, asDownload = false, type = null, title = null, id = null, source = ScreenLambda(this, 1))
                    }
                }
            }
            is ItemLongClick -> {
                val episode = event.item
                toggleSelection(episode)
            }
            Refresh -> resetAndReload()
            is SelectionModeChanged -> {
                isLocked = event.isEnabled
            }
        }
    }

    private fun buildItemsByDate(episodes: List<History2>): ArrayList<HistoryEntityHolder> {
        // Ids held in contentState are excluded from the grouped list.
        val alreadySelectedIds = this.contentState.ids.toSet()
        val filteredEpisodes = episodes.filter { it.id !in alreadySelectedIds }
        // LinkedHashMap keeps sections in the order their first episode appears rather than
        // sorting them; grouping uses Date equality, so only identical timestamps share a section.
        val groupsMap = LinkedHashMap<Date, ArrayList<History2>>()
        for (episode in filteredEpisodes) {
            val date = episode.date
            val list = groupsMap.getOrPut(date, ::ArrayList)
            list.add(episode)
        }
        val result = ArrayList<HistoryEntityHolder>(groupsMap.size)
        for ((key, items) in groupsMap) {
            val date = key
            val historyItems = items
            val resourceFormatter = this.stringProvider as ResourceFormatter
            // Whole days from the group date to today's midnight: -1 tomorrow, 0 today, 1 yesterday
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            // Long division truncates toward zero: a date 30 hours before midnight gives 108000000
            // / 86400000 = 1, so yesterday, and a date 2 hours after midnight gives -7200000 /
            // 86400000 = 0, so today.
            val relativeDay = (calendar.time.time - date.time) / 86400000L
            val formattedDate = DATE_FORMAT.format(date)
            // The tomorrow and yesterday headers embed the formatted date, the today header does
            // not, and any other offset shows the bare date.
            val header = when (relativeDay) {
                -1L -> resourceFormatter.getString(R.string.dates_text_tomorrow, formattedDate)
                0L -> resourceFormatter.getString(R.string.dates_text_today)
                1L -> resourceFormatter.getString(R.string.dates_text_yesterday, formattedDate)
                else -> formattedDate
            }
            val dateTime = date.time

            val entities = ArrayList<HistoryEntity>(CollectionUtils.sizeOrDefault(historyItems, 10))
            for (historyItem in historyItems) {
                val seriesId = historyItem.season
                val episodeId = historyItem.episodeNumber
                val contentType = historyItem.contentType
                // Movies get no series text. Otherwise season 2 episode 5 uses the
                // season-and-episode string, season 0 episode 5 uses the episode-only string, and
                // episode 0 gives nothing.
                val seriesInfo = when {
                    contentType == VideoType.MOVIE -> ""
                    episodeId > 0 && seriesId > 0 -> resourceFormatter.getString(R.string.video_item_season_series, seriesId, episodeId)
                    episodeId > 0 -> resourceFormatter.getString(R.string.video_item_series, episodeId)
                    else -> ""
                }
                val id = historyItem.id
                // Each rebuild gives every entity a fresh id from IdGenerator, while selection is
                // matched on the history id.
                val historyEntity = HistoryEntity(IdGenerator.Default.next(), id, historyItem.contentType, historyItem.title, seriesInfo, id in selectedIds)
                entities.add(historyEntity)
            }
            val day = HistoryEntityHolder(header, dateTime, entities)
            result.add(day)
        }
        return result
    }

    private fun toggleSelection(episode: HistoryEntity) {
        val state = contentState
        // Selection changes are accepted only while contentState is Idle and the list is not
        // locked.
        if (state !is Idle) return
        if (!isLocked) {
            // Turns hasSelection on whenever episodes are loaded, which makes later clicks toggle.
            updateHasSelection()
            val id = episode.id
            if (id in selectedIds) selectedIds.remove(id) else selectedIds.add(id)
            launchUiSync()
            publishEpisodes()
        }
    }

    private fun resetAndReload() {
        // The whole reload is skipped unless contentState is Idle.
        val state = contentState
        if (state !is Idle) return

        // Selection is shown on the current state while the new load runs; selection, episodes and
        // page are reset before paginator.load is called.
        updateSelectionMode(true)
        hasSelection = false
        launchUiSync()
        selectedIds.clear()
        episodes.clear()
        page = 0
        // An error from an earlier load is cleared, so a successful reload can publish its list.
        mutableState.update { if (it is HistoryErrorState) HistoryEmptyState else it }
        launchUiRefresh()
        FeatureTrace.cancelChildren(coroutineContext)
        paginator.load()
    }

    /**
     * With nothing selected, every loaded id is added and ids already present are skipped; with
     * any selection, all ids are cleared.
     */
    fun toggleSelectAll() {
        updateHasSelection()
        if (selectedIds.isEmpty()) {
            val episodesIds = ArrayList<Long>(CollectionUtils.sizeOrDefault(episodes, 10))
            for (historyItem in episodes) {
                val id = historyItem.id
                episodesIds.add(id)
            }
            for (id in episodesIds) {
                if (id !in selectedIds) selectedIds.add(id)
            }
        } else {
            selectedIds.clear()
        }
        publishEpisodes()
        launchUiSync()
    }

    fun updateHasSelection() {
        // Depends only on whether episodes exist, so with an empty list selection mode stays off.
        hasSelection = episodes.isNotEmpty()
    }

    /**
     * Only error, list and content states carry showSelection; any other state, such as the empty
     * one, is returned unchanged.
     */
    private fun updateSelectionMode(showSelection: Boolean) {
        mutableState.update {
            when (it) {
                is HistoryErrorState -> HistoryErrorState(it.error, showSelection)
                is History -> it.copy(showSelection = showSelection)
                is HistoryContentState -> HistoryContentState(showSelection)
                else -> it
            }
        }
    }

    private fun launchUiRefresh() {
        viewModelScope.launch {
            updateUIAfterTeleopUpdate()
        }
    }

    fun launchUiSync() {
        viewModelScope.launch {
            updateUICurrentPage()
        }
    }

    /**
     * Only empty, content and list states are rebuilt, so an error state stays until
     * resetAndReload clears it. If grouping yields nothing, e.g. when every episode is hidden by
     * contentState ids, the state becomes HistoryContentState(false) instead of a list.
     */
    private fun publishEpisodes() {
        mutableState.update {
            when (it) {
                is HistoryEmptyState, is HistoryContentState, is History -> {
                    val list = buildItemsByDate(this.episodes)
                    when {
                        list.isEmpty() -> HistoryContentState(false)
                        else -> History(list, hasSelection = hasSelection)
                    }
                }
                else -> it
            }
        }
        launchUiRefresh()
    }

    fun resetSelection() {
        hasSelection = false
        selectedIds.clear()
        launchUiSync()
        publishEpisodes()
    }

    /**
     * Acts only when contentState is Loading: the state becomes Loaded with the same ids and a
     * follow-up job runs on ioScope; any other state returns at once.
     */
    private fun resetContentState() {
        val loading = contentState as? Loading ?: return
        contentState = Loaded(loading.ids)
        val continuationLambda = ContinuationLambda2(this, loading, null, 28)
        ioScope.launch(block = continuationLambda)
    }

    private companion object {
        /**
         * Gives the day and the full month name, e.g. 5 March, in the device's default locale.
         */
        val DATE_FORMAT = SimpleDateFormat("d MMMM", Locale.getDefault())
    }
}
