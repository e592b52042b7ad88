/*
 * Loads the user's watch history in pages and turns each record into a list row with day labels
 * and header flags. It also runs a selection mode for deleting rows and starts playback when a row
 * is tapped. refresh resets all state and starts fetchNextPage on an IO scope, and hasNextPage
 * fetches further pages. Each page is appended to itemsLiveData. For deletion, the selection calls
 * set each row's selected flag, onEditModeEntered moves the selected rows into pendingDeleteIds
 * and stashes the list, and deleteSelectedItems sends them to the repository and reloads. While a
 * stash exists, refresh does nothing, so the trimmed list stays on screen until the delete
 * finishes.
 */
package com.belroro.mvvm.watching.history

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import com.belroro.R
import com.belroro.compose.errors.pbo.PboErrorType
import com.belroro.dialogs.DialogResolver
import com.belroro.entity.NetErrorEntity
import com.belroro.entity.WatchingHistoryEntity
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.PagedInteraction
import com.belroro.mvvm.BaseViewModel
import com.belroro.mvvm.watching.MenuAvailablePublisher
import com.belroro.mvvm.watching.OnEditActionListener
import com.belroro.mvvm.watching.OnSelectItemChanger
import com.belroro.mvvm.watching.WatchingViewModel
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.experience.ExperienceRepository
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.onError
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.router.MainRouter
import com.belroro.utils.GeoErrorConsumer
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.PlaybackChangeConsumer
import com.belroro.utils.ResourceReader
import com.belroro.utils.SingleLiveEvent
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the list's click and paging handler and as the parent screen's edit-action and menu
 * source, so each interface call below arrives from outside this class.
 */
@UnstableApi
class WatchingHistoryViewModel @Inject constructor(
    private val showCasesRepository: ShowCasesRepository,
    private val repository: ExperienceRepository,
    private val playBackHelper: PlayBackHelper,
    private val contentRepository: ContentRepository,
    private val router: MainRouter,
    private val resReader: ResourceReader,
    private val playbackChangeConsumer: PlaybackChangeConsumer,
    private val geoErrorConsumer: GeoErrorConsumer,
    private val analyticsHelper: AnalyticsHelper,
    private val dialogResolver: DialogResolver
) :
    BaseViewModel(),
    OnItemClickListener<WatchingHistoryEntity>,
    PagedInteraction,
    OnEditActionListener,
    OnSelectItemChanger,
    MenuAvailablePublisher {
    /**
     * Number of rows whose selected flag is true. toggleSelection and onDeleteClick keep it in
     * step with the list, and it is reset whenever the flags are cleared.
     */
    private var selectedCount: Int = 0
    companion object {
        /**
         * pageOffset grows by this amount after each successful page, whatever the page actually
         * returned.
         */
        private const val PAGE_SIZE = 20

        /**
         * One formatter is shared by every instance, and SimpleDateFormat is not thread-safe, so
         * fetchNextPage formats under synchronized. The pattern gives the day and full month name,
         * such as "5 March" in an English locale.
         */
        @SuppressLint("ConstantLocale")
        val dateFormat = SimpleDateFormat("d MMMM", Locale.getDefault())

        /**
         * Skeleton rows shown while loading. Several methods compare the list to this exact value
         * to tell that no real rows are shown, and then skip selection work.
         */
        val placeholderItems: List<WatchingHistoryEntity> = listOf(
            WatchingHistoryEntity.EMPTY_ROOT,
            WatchingHistoryEntity.EMPTY_NODE,
            WatchingHistoryEntity.EMPTY_NODE,
            WatchingHistoryEntity.EMPTY_ROOT,
            WatchingHistoryEntity.EMPTY_NODE,
            WatchingHistoryEntity.EMPTY_NODE
        )
    }
    /**
     * Set through onItemSelected and told the selection count through selectTab and
     * resetSelection. While it is null those updates are skipped.
     */
    internal var parentViewModel: WatchingViewModel? = null
    private var pageOffset: Int = 0
    private var hasMorePages: Boolean = false

    val contentVisibleLiveData = MutableSafeLiveData(false)

    /**
     * Page fetches run under parentJob so that refresh can cancel them with cancelChildren.
     * Deletion runs under the separate actionJob, so the refresh that deleteSelectedItems triggers
     * does not cancel the delete itself.
     */
    private val parentJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + parentJob)

    private val actionJob = SupervisorJob()
    private val actionScope = CoroutineScope(Dispatchers.IO + actionJob)

    /**
     * Returns the same object as contentVisibleLiveData, so the menu is offered exactly when
     * content is visible.
     */
    override val menuAvailable: MutableSafeLiveData<Boolean>
        get() = contentVisibleLiveData

    val itemsLiveData = MutableSafeLiveData(placeholderItems)
    val isLoadingLiveData = MutableSafeLiveData(true)
    val selectionModeLiveData = MutableSafeLiveData(false)
    val selectedCountEvent = SingleLiveEvent<Int>()

    private var pendingDeleteIds: List<WatchingHistoryEntity> = emptyList()
    private var cachedItems: List<WatchingHistoryEntity> = emptyList()

    val emptyListLiveData = MutableLiveData(false)

    /**
     * Observed in init, and posting true there triggers refresh.
     */
    val refreshLiveData = MutableSafeLiveData(false)

    val onForceRefresh = object : OnForceRefreshListener {
        override fun onForceRefresh() {
            refresh()
        }
    }

    /**
     * Any playback change reloads the history. This is a no-op while deleted rows are stashed.
     */
    private val playbackChangeObserver = Observer<Any?> {
        refresh()
    }

    /**
     * Content shows only when there is no geo error and the list is non-empty. The placeholder
     * list counts as non-empty.
     */
    private val geoErrorObserver = Observer<Boolean> { isGeoError ->
        contentVisibleLiveData.postValue(!isGeoError && this.itemsLiveData.value.isNotEmpty())
    }
    val errorLiveData = MutableSafeLiveData(NetErrorEntity.DEFAULT)

    /**
     * The geo and playback observers are registered forever. releaseObservers removes them again.
     */
    init {
        geoErrorConsumer.observeGeoErrorEvent().observeForever(geoErrorObserver)
        playbackChangeConsumer.observePlaybackChange().observeForever(playbackChangeObserver)
        refreshLiveData.observeForever { consume ->
            if (consume) {
                onForceRefresh.onForceRefresh()
            }
        }
        refresh()
    }

    override fun onItemLongClick(position: Int, extra: Int, model: WatchingHistoryEntity) {
        toggleSelection(position, model)
    }

    override fun onSelectAllClick() {
        selectionModeLiveData.value = true
    }

    /**
     * Has a side effect: when more pages exist, it marks loading and launches the next fetch
     * before returning the flag.
     */
    override fun hasNextPage(): Boolean {
        if (hasMorePages) {
            isLoadingLiveData.value = true
            scope.launch { fetchNextPage() }
        }
        return hasMorePages
    }

    /**
     * Works as a select-all toggle. With 5 rows and 2 selected, it selects all 5 and the count
     * becomes 5. Pressed again with 5 of 5 selected, it clears every flag and the count stays 0.
     */
    override fun onDeleteClick() {
        val current = itemsLiveData.value
        if (current == placeholderItems) return
        val select = current.size != selectedCount
        selectedCount = 0
        itemsLiveData.value = current.map { item ->
            if (select) selectedCount++
            item.copy(selected = select)
        }
        selectionModeLiveData.value = true
        parentViewModel?.selectTab(selectedCount)
    }

    override fun onItemSelected(model: WatchingViewModel?) {
        parentViewModel = model
    }

    override fun onMarkWatchedClick() = Unit

    /**
     * The analytics event is sent even when the method returns early below.
     */
    override fun onEditModeEntered() {
        analyticsHelper.trackEvent(
            AnalyticsAction.CLICK,
            screenName,
            EventMeta.ImWatchingMeta::HistoryDelete
        )

        val items = itemsLiveData.value
        if (items == placeholderItems || selectedCount <= 0) {
            return
        }

        // Stashing a non-empty list also blocks refresh until deleteSelectedItems clears it.
        cachedItems = items.map { it.copy(selected = false) }

        val selected = items.filter { it.selected }
        // New selections go in front of any ids still waiting from an earlier edit.
        pendingDeleteIds = selected + pendingDeleteIds

        val notSelected = items.filter { it.selected.not() }
        val dates = mutableSetOf<Long>()
        // Header flags are recomputed over the remaining rows. If rows A and B share a timestamp
        // and A was the header, deleting A makes B the header.
        itemsLiveData.postValue(
            notSelected.map { item ->
                val isRoot = dates.contains(item.dateTimeStamp).not()
                dates.add(item.dateTimeStamp)
                item.copy(isRoot = isRoot)
            }
        )
        // The count is posted before being reset, so observers get the number of rows just
        // removed.
        selectedCountEvent.postValue(selectedCount)
        selectedCount = 0
        selectionModeLiveData.postValue(false)
        parentViewModel?.resetSelection()
    }

    override fun onEditModeExited() {
        val current = itemsLiveData.value
        if (current == placeholderItems) return
        itemsLiveData.value = current.map { item -> item.copy(selected = false) }
        selectedCount = 0
        selectionModeLiveData.value = false
    }

    fun releaseObservers() {
        geoErrorConsumer.observeGeoErrorEvent().removeObserver(geoErrorObserver)
        playbackChangeConsumer.observePlaybackChange().removeObserver(playbackChangeObserver)
        scope.cancel()
    }

    /**
     * The new flag comes from model, not from the list element, so model must be the row currently
     * at position. Position must be inside the list, or the set call throws.
     */
    fun toggleSelection(position: Int, model: WatchingHistoryEntity) {
        if (selectionModeLiveData.value.not()) {
            selectionModeLiveData.value = true
        }
        val current = itemsLiveData.value.toMutableList()
        current[position] = model.copy(selected = model.selected.not())
        selectedCount += if (current[position].selected) 1 else -1
        itemsLiveData.value = current
        parentViewModel?.selectTab(selectedCount)
    }

    /**
     * Returns early while deleted rows are stashed. Otherwise it clears all selection and paging
     * state and starts again from offset 0. It writes LiveData values directly, so it must run on
     * the main thread.
     */
    fun refresh() {
        if(cachedItems.isNotEmpty()) {
            return
        }
        errorLiveData.postValue(NetErrorEntity.DEFAULT)
        contentVisibleLiveData.value = false
        itemsLiveData.value = placeholderItems
        cachedItems = emptyList()
        pendingDeleteIds = emptyList()
        selectedCount = 0
        parentViewModel?.selectTab(selectedCount)
        parentViewModel?.resetSelection()
        selectionModeLiveData.value = false
        emptyListLiveData.postValue(false)
        pageOffset = 0
        hasMorePages = false
        // Cancelling makes a running fetch fail its isActive check, so its stale page is not
        // appended to the reset list.
        parentJob.cancelChildren()
        isLoadingLiveData.value = true
        scope.launch { fetchNextPage() }
    }

    override fun onItemClick(position: Int, extra: Int, model: WatchingHistoryEntity) {
        if (selectionModeLiveData.value) {
            toggleSelection(position, model)
        } else {
            analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                EventMeta.ImWatchingMeta.DownloadedEpisode(model.episodeId)
            }
            // Any type other than MOVIE or TV_MOVIE is treated as a series.
            val catalogueType =
                if (model.type != VideoType.MOVIE && model.type != VideoType.TV_MOVIE) {
                    CatalogueType.SERIES
                } else {
                    CatalogueType.MOVIES
                }
            playBackHelper.playEntity(
                VideoType.EPISODE,
                model.episodeId,
                catalogueType
            ) { playback ->
                playback?.let { entity ->
                    this@WatchingHistoryViewModel.viewModelScope.launch {
                        val result = contentRepository.getVideoMeta(entity.videoId, entity.catalogueType)
                        // Only an ApiException with code 403 leads to the not-found screen. Any
                        // other error still opens playback.
                        if (result.hasError() && (result.error as? ApiException)?.code == 403) {
                            withContext(Dispatchers.Main) {
                                dialogResolver.dismiss()
                                router.openPboError(PboErrorType.CONTENT_NOT_FOUND)
                            }
                        } else {
                            router.openPlayback(entity)
                        }
                    }
                }
            }
        }
    }

    fun deleteSelectedItems() {
        actionScope.launch {
            // Reading and clearing the pending list happens on Main, the thread refresh uses when
            // it also resets that list.
            val episodeIds = withContext(Dispatchers.Main) {
                pendingDeleteIds.map {
                    it.episodeId
                }.also { pendingDeleteIds = emptyList() }
            }

            repository.deleteHistory(ArrayList(episodeIds))

            isLoadingLiveData.postValue(false)

            // Clearing the stash first lets refresh pass its guard and reload from the first page.
            withContext(Dispatchers.Main) {
                cachedItems = emptyList()
                refresh()
            }
            if (itemsLiveData.value.isEmpty()) {
                itemsLiveData.postValue(placeholderItems)
            }
        }
    }

    /**
     * A failed page leaves pageOffset and hasMorePages unchanged, so a later call requests the
     * same page again.
     */
    private suspend fun fetchNextPage() {
        showCasesRepository.checkForProxy()
        val result = repository.getHistory(pageOffset, PAGE_SIZE)
            .onError { error ->
                errorLiveData.postValue(NetErrorEntity(true,error))
            }
        if (result.hasError()) {
            val e = result.error
            // An ApiException with code 401 shows the empty-list state instead of a page.
            if (e is ApiException && e.code == 401) {
                emptyListLiveData.postValue(true)
            }
            isLoadingLiveData.postValue(false)
        } else if (currentCoroutineContext().isActive) {
            val slice = result.data
            val dates = mutableSetOf<Long>()

            val items = slice.results.map { model ->
                val timestamp = model.date.time
                // A row is a header only for the first occurrence of its exact timestamp. The set
                // is local to this page, so a timestamp repeated on the next page starts a new
                // header there.
                val isRoot = dates.contains(timestamp).not()
                dates.add(timestamp)

                val episodeNumber = model.episodeNumber
                val seasonNumber = model.seasonNumber

                // For season 2 episode 5 the combined string is used. For season 0 episode 3 only
                // the episode string is used. A MOVIE parent always gets an empty text.
                val seasonEpisodeTitle =
                    when (model.parentContentType) {
                        VideoType.MOVIE -> ""
                        else -> {
                            when {
                                episodeNumber > 0 && seasonNumber > 0 ->
                                    resReader.getString(
                                        R.string.acc_label_episode_number_and_season_symbol,
                                        seasonNumber,
                                        episodeNumber
                                    )

                                episodeNumber > 0 ->
                                    resReader.getString(
                                        R.string.acc_label_episode_number_symbol,
                                        episodeNumber
                                    )

                                else -> ""
                            }
                        }
                    }

                val date = synchronized(dateFormat) { dateFormat.format(model.date) }
                // diff is the time from local midnight of the item's day to local midnight starting
                // today, rounded to whole days. Today at 15:00 gives 0 and the today label.
                // Yesterday at 20:00 gives 1 and the yesterday label. Tomorrow at 01:00 gives −1
                // and the future label.
                val diff = Calendar.getInstance().apply {
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MILLISECOND, 0)
                }.time.time - Calendar.getInstance().apply {
                    time = model.date
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MILLISECOND, 0)
                }.time.time
                // Rounding absorbs days that are 23 or 25 hours long. A 23-hour gap gives 0.958,
                // which rounds to 1 and so to yesterday. Any value outside −1 to 1 shows the plain
                // formatted date.
                val dateText = when (Math.round(diff.toDouble() / TimeUnit.DAYS.toMillis(1))) {
                    -1L -> resReader.getString(R.string.label_date_future, date)
                    0L -> resReader.getString(R.string.label_date_today)
                    1L -> resReader.getString(R.string.label_date_yesterday, date)
                    else -> date
                }

                // The id is random on every load, so the same episode gets a different id after
                // each refresh.
                WatchingHistoryEntity(
                    id = Random.nextLong(),
                    type = model.parentContentType,
                    episodeId = model.episodeId,
                    dateText = dateText,
                    dateTimeStamp = model.date.time,
                    seasonSeriesText = seasonEpisodeTitle,
                    isRoot = isRoot,
                    title = model.parentContentTitle,
                    series = episodeNumber,
                    season = seasonNumber
                )
            }

            val current = itemsLiveData.value
            val newItems =
                if (current == placeholderItems) {
                    items
                } else {
                    // Fetched rows are placed after the rows already shown.
                    current + items
                }
            // The offset moves in steps of 20, so it goes 0, 20, 40 regardless of how many rows
            // came back.
            pageOffset += PAGE_SIZE
            hasMorePages = slice.hasNext()
            // This branch runs only when there is no error, so emptiness alone decides the empty
            // state.
            emptyListLiveData.postValue(newItems.isEmpty() && result.hasError().not())
            itemsLiveData.postValue(newItems)
            // Requires the geo error LiveData to already hold a value, because the !! throws on
            // null.
            contentVisibleLiveData.postValue(newItems.isNotEmpty() && !geoErrorConsumer.observeGeoErrorEvent().value!!)
            isLoadingLiveData.postValue(false)
        }
    }
}
