/*
 * Keeps the home screen's lines and banners in live data, reloads their items from the show-cases
 * repository, and turns taps on banners, line items, trailers and promo blocks into navigation,
 * playback, favorite toggles or analytics events. refresh() sets loading, then loadLineItems
 * fetches each reloadable line in turn and refreshInBackground merges the results by line id into
 * lines. Favorite toggles are optimistic: the item is marked inProgress with its new state and
 * published, the repository call runs on IO, and the item is written back with inProgress cleared.
 * The init block registers forever-observers and collectors that trigger refreshes. onCleared
 * removes the playback observer and the back-stack listener from the current activity. The loading
 * flag is shared: refresh sets it, and trailer paging uses it as a lock, so paging waits while a
 * refresh is running.
 */
package com.belroro.mvvm.general

import android.content.res.Configuration

import androidx.annotation.MainThread
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi

import com.belroro.R
import com.belroro.compose.general.lines.promo.GeneralPromoPlaybackActions
import com.belroro.dialogs.DialogResolver
import com.belroro.entity.GeneralBannerEntity
import com.belroro.entity.NetErrorEntity
import com.belroro.entity.TrailerEntity
import com.belroro.extensions.collectOnce
import com.belroro.lists.OnItemClickListener
import com.belroro.lists.general.lines.trailers.OnNextPageListener
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.experience.ExperienceRepository
import com.belroro.repositories.favorites.FavoritesRepository
import com.belroro.repositories.models.ContentAssets
import com.belroro.repositories.models.GeneralBanner
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.GeneralPromoEpisodesItem
import com.belroro.repositories.models.GeneralVideoListItem
import com.belroro.repositories.models.GenresItemContentType
import com.belroro.repositories.models.GenresLineItem
import com.belroro.repositories.models.History
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.PromoLineSeasonItem
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.VideoType.COLLECTION
import com.belroro.repositories.models.VideoType.EXTERNAL_LINK
import com.belroro.repositories.models.VideoType.MOVIE
import com.belroro.repositories.models.VideoType.SEASON
import com.belroro.repositories.models.VideoType.SERIES
import com.belroro.repositories.models.VideoType.TV_MOVIE
import com.belroro.repositories.onError
import com.belroro.repositories.settings.SettingsRepository
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.unleash.UnleashRepository
import com.belroro.router.MainRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.DeviceType
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import com.belroro.utils.PermissionsHelper
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.PlaybackChangeConsumer
import com.belroro.utils.ResourceReader
import com.belroro.utils.SafeModeHelper
import com.belroro.utils.SingleLiveEvent
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta
import com.belroro.utils.analytics.models.AnalyticsAction

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also a lifecycle observer: onResume reads the orientation and releases the pending banners. Many
 * dependencies are internal so that same-module helpers can reach them through this instance.
 */
@UnstableApi
class GeneralViewModel @Inject constructor(
        internal val showCasesRepository: ShowCasesRepository,
        internal val router: MainRouter,
        internal val playBackHelper: PlayBackHelper,
        internal val favoritesRepository: FavoritesRepository,
        private val playbackChangeConsumer: PlaybackChangeConsumer,
        private val accountManager: AccountManager,
        internal val appLauncher: AppLauncher,
        internal val resourceReader: ResourceReader,
        internal val dialogResolver: DialogResolver,
        internal val unleashRepository: UnleashRepository,
        internal val billingRepository: BillingRepository,
        internal val settingsRepository: SettingsRepository,
        private val contentRepository: ContentRepository,
        internal val experienceRepository: ExperienceRepository,
        private val activityHelper: CurrentActivityHelper,
        deviceRepository: DeviceRepository,
        private val safeModeHelper: SafeModeHelper,
        internal val permissionsHelper: PermissionsHelper,
        internal val analyticsHelper: AnalyticsHelper
) : BaseViewModel(), DefaultLifecycleObserver {

    //region properties
    val banners = MutableSafeLiveData<List<GeneralBannerEntity>>(emptyList())
    /**
     * The single source for rendered lines. Every loader, favorite toggle and pager replaces it
     * with a copy and never mutates the lines in place; checkFavoritePromo and the promo favorite
     * branch are the only exceptions.
     */
    val lines = MutableSafeLiveData<GeneralLines>(GeneralLines.EMPTY)

    /**
     * Set while the notification permission prompt is up, so this view model shows it once.
     */
    internal var loaded = false

    /**
     * Starts true. refresh sets it, refreshInBackground and loadNextPage clear it, and
     * getParentContentId clears it on error. onNextPage will not start a page while it is true.
     */
    val loading = MutableSafeLiveData(true)
    var isDataLoaded = false
    /**
     * Setting true runs refreshInBackground on the main dispatcher. Unlike refresh(), this does
     * not reset netError or set loading first. Setting false does nothing.
     */
    val loadRequest = MutableSafeLiveData(false)
    /**
     * Reset to DEFAULT at the start of every refresh.
     */
    val netError = MutableSafeLiveData(NetErrorEntity.DEFAULT)
    /**
     * Setting true triggers a full refresh through onForceRefresh. The delete-history dialog and
     * onContinueWatchingItemNotFound set it. False values are ignored by the observer.
     */
    val refreshRequest = MutableSafeLiveData(false)
    /**
     * Emitted with a banner-like entity when a signed-out user taps a favorite button on a banner,
     * trailer or promo item.
     */
    val bannerEvent = SingleLiveEvent<GeneralBannerEntity>()

    /**
     * Hands a refresh hook to other components. refreshRequest also goes through it.
     */
    val onForceRefresh = object : OnForceRefreshListener {
        override fun onForceRefresh() {
            refresh()
        }
    }

    /**
     * Written only in onResume from isPortrait(). Read by the pending-banner check there.
     */
    internal var portrait = false
    /**
     * Starts with one EMPTY banner. The first portrait onResume posts this list to banners and
     * then empties it, so later resumes skip the post.
     */
    private var pendingBanners = listOf(GeneralBannerEntity.EMPTY)

    val position = MutableSafeLiveData(0)
    /**
     * Last reported visibility. It lets onKidsBannerVisibilityStateChanged ignore repeated reports
     * of the same state.
     */
    var kidsBannerVisible: Boolean = false
    /**
     * A pending three-second view timer for the kids banner. It is cancelled when the banner is
     * hidden before the timer fires.
     */
    var kidsBannerJob: Job? = null

    /**
     * Each back-stack change logs a screen view, VIEW or SKELETON depending on whether lines has
     * data.
     */
    val backStackListener = FragmentManager.OnBackStackChangedListener { trackScreenView() }

    /**
     * Read once at construction, so it does not follow later device-type changes.
     */
    val isTablet = DeviceType.TABLET == deviceRepository.getDeviceType()

    //endregion

    //region actions

    val acceptGeneralBanner: (GeneralBannerAction) -> Unit = { action ->
        when (action) {
            is GeneralBannerAction.OnBannerClick -> {
                // Every banner tap is logged with the banner id before the action is resolved.
                analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                    mapOf("banner_id" to action.model.id)
                }
                val model = action.model
                // External-link banners open their web URL through the app launcher. All other
                // types go to the content page chosen by openVideoContent.
                if (model.type == EXTERNAL_LINK) {
                    appLauncher.openUrl(R.string.link_terms_of_service, model.webUrl)
                } else {
                    openVideoContent(model)
                }
            }

            is GeneralBannerAction.OnButtonClick -> {
                // The button logs the same event as a tap on the banner itself.
                analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                    mapOf("banner_id" to action.model.id)
                }
                val model = action.model
                if (model.type == EXTERNAL_LINK) {
                    appLauncher.openUrl(R.string.link_terms_of_service, model.webUrl)
                } else {
                    // A published banner link starts playback at once with the featured artwork as
                    // assets. An unpublished one falls back to opening the content page.
                    if (model.bannerLink.isPublished) {
                        val assets = model.assets.let {
                            ContentAssets(
                                    it.hValvoroFeatured,
                                    it.vValvoroFeatured
                            )
                        }
                        startWatching(model.type, model.contentId, assets, model.title)
                    } else {
                        openVideoContent(model)
                    }
                }
            }

            is GeneralBannerAction.OnFavoriteClick -> {
                // A non-empty account token marks a signed-in user. Only signed-in favorite taps
                // are logged.
                if (accountManager.accountFlow.value.token.isNotEmpty()) {
                    analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                        mapOf("banner_id" to action.model.id)
                    }
                }
                val model = action.model
                // A toggle already in flight is ignored, so a double tap cannot send two opposite
                // requests.
                if (model.inProgress.not()) {
                    if (accountManager.accountFlow.value.token.isEmpty()) {
                        // Signed-out users get the banner event instead of a favorite change.
                        bannerEvent.setValue(model)
                    } else {
                        val favorite = model.isFavorite.not()
                        val updated = model.copy(isFavorite = favorite, inProgress = true)
                        // The banner is swapped by id for a copy with the flipped favorite and
                        // inProgress=true, keeping the list order. The banners observer then
                        // copies the list into lines.generalBanner.
                        banners.apply {
                            this.getValue().indexOf(model)
                            this.setValue(replaceBanner(this.getValue(), model, updated))
                        }
                        // Sends the request and later writes the same banner back with inProgress
                        // cleared.
                        onItemCheckFavorites(model, model.contentId, updated)
                    }
                }
            }
        }
    }

    val onLineItemClickListener: OnItemClickListener<LineItemData> =
            object : OnItemClickListener<LineItemData> {
                override fun onItemLongClick(
                        position: Int,
                        viewId: Int,
                        item: LineItemData
                ) {
                    // A long press always opens the delete-history dialog. itemContinueMoreAction
                    // expects a History item.
                    itemContinueMoreAction(item)
                }

                override fun onItemClick(position: Int, viewId: Int, item: LineItemData) {
                    when {
                        // The hide button on a history item opens the delete dialog instead of
                        // navigating.
                        item is History && viewId == R.id.buttonHide -> itemContinueMoreAction(item)
                        else -> {
                            // The owning line is found by the item's parentLineId only for
                            // analytics. If no line matches, nothing is logged, but navigation
                            // still happens.
                            val line = findLineByParentId(item.parentLineId)
                            if (line != null) {
                                analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                                    mapOf(
                                            "line_id" to line.id,
                                            "content_id" to item.id,
                                            "position" to position
                                    )
                                }
                            }
                            when {
                                // History items resume playback directly, using the parent content
                                // type rather than the item's own type.
                                item is History -> startWatching(
                                        type = item.parentContentType,
                                        id = item.id
                                )

                                item.type == VideoType.TV_CHANNEL -> router.openContentById(item.id)
                                else -> {
                                    // This when block and the if blocks after it are independent
                                    // checks. They are not exclusive branches, so each one is
                                    // tested for every item of another type.
                                    when {
                                        // Movies and TV movies open through openChannelById.
                                        // Series open through openProfileById.
                                        item.type == MOVIE || item.type == TV_MOVIE -> router.openChannelById(item.id)

                                        item.type == SERIES -> router.openProfileById(item.id)
                                    }
                                    // An EPISODE item is cast to GeneralPromoEpisodesItem so its
                                    // content assets and title can be passed to the player.
                                    if (item.type == VideoType.EPISODE) {
                                        val episode = (item as GeneralPromoEpisodesItem)
                                        val assets = episode.content.assets.toContentAssets()
                                        startWatching(
                                                type = item.type,
                                                id = item.id,
                                                assets = assets,
                                                title = item.itemTitle
                                        )
                                    }
                                    // A season is resolved to its parent content with a network
                                    // call, and the parent's profile is then opened. If the lookup
                                    // fails, getParentContentId clears loading first.
                                    if (item is PromoLineSeasonItem && item.type == VideoType.SEASON) {
                                        viewModelScope.launch(Dispatchers.Main) {
                                            val parentId = getParentContentId(item.id)
                                            router.openProfileById(parentId)
                                        }
                                    }
                                    if (item.type == VideoType.COLLECTION) {
                                        router.openCollection(item.id)
                                    }
                                    // Genre ids are converted to Int before routing. Series genres
                                    // open a screen index and movie genres open a tab. Other
                                    // content types do nothing.
                                    if (item is GenresLineItem) {
                                        when (item.contentType) {
                                            GenresItemContentType.SERIES -> router.openScreenIndex(item.id.toInt())
                                            GenresItemContentType.MOVIES -> router.openTab(item.id.toInt())
                                            else -> Unit
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

    val onVideoItemClickListener: OnItemClickListener<GeneralVideoListItem> =
            object : OnItemClickListener<GeneralVideoListItem> {
                override fun onItemLongClick(
                        position: Int,
                        itemId: Int,
                        item: GeneralVideoListItem
                ) {
                }

                override fun onItemClick(position: Int, itemId: Int, item: GeneralVideoListItem) {
                    when (item) {
                        is GeneralLines.RetentionUserBanner -> Unit
                        is GeneralLines.Line -> {
                            // Only taps on these header and promo views act on a line. Taps on any
                            // other view id return with nothing logged or opened.
                            val viewAll = itemId == R.id.textAll ||
                                    itemId == R.id.imageExplore ||
                                    itemId == R.id.textTitle ||
                                    itemId == R.id.buttonExternal ||
                                    itemId == R.id.linePromo
                            if (viewAll.not()) return
                            // Logged for the see-all text on any line, and for any accepted view
                            // on the three promo types. A PROMO_EXTERNAL tap on textAll therefore
                            // logs this event and then the link event below.
                            if (itemId == R.id.textAll
                                    || item.type == LineType.PROMO_SUBJECT
                                    || item.type == LineType.PROMO_SEASONS
                                    || item.type == LineType.PROMO_EPISODES) {
                                analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                                    mapOf(
                                            "line_id" to item.id,
                                            "view_id" to itemId,
                                            "position" to position,
                                            "screen_name" to screenName
                                    )
                                }
                            }
                            // Routes by line type. Editorial and promo-collection lines open their
                            // collection by collectionId, and promo episode and season lines open
                            // the profile of the line's content.
                            when (item.type) {
                                LineType.EDITORS -> router.openCollection(item.collectionId.toLong())
                                LineType.CONTINUE_WATCHING -> {
                                    router.openTabIndex(2)
                                }

                                LineType.PARTNER -> router.openRegistration()
                                LineType.TRAILER -> router.openStartup()
                                LineType.PROMO_SUBJECT -> router.openCollection(item.collectionId.toLong())
                                LineType.PROMO_EDITORS -> router.openCollection(item.collectionId.toLong())
                                LineType.PROMO_EPISODES -> router.openProfileById(item.content.id)

                                LineType.PROMO_SEASONS -> router.openProfileById(item.content.id)

                                // External promo lines log their link and open it in the app
                                // launcher.
                                LineType.PROMO_EXTERNAL -> {
                                    analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                                        mapOf(
                                                "line_id" to item.id,
                                                "link" to item.props.externalLink
                                        )
                                    }
                                    val link = item.props.externalLink
                                    appLauncher.openUrl(R.string.link_terms_of_service, link)
                                }

                                else -> Unit
                            }
                        }
                    }
                }
            }

    /**
     * Any emission from the playback-change source reloads the lines, for example after playback
     * progress changes. It is registered forever in init and removed in onCleared.
     */
    val playbackChangeListener = Observer<Any?> {
        refresh()
    }

    /**
     * Holds the trailer-line playback flags: mute, playing, autoplay and play-when-visible. The UI
     * reads them, and the methods below update them atomically.
     */
    val trailersState: MutableStateFlow<GeneralTrailersLineState> =
            MutableStateFlow(GeneralTrailersLineState())
    /**
     * Loads the next trailer page when the UI reaches the end of a trailer line.
     */
    val onNextPageListener: OnNextPageListener = object : OnNextPageListener {
        override fun onNextPage(lineId: Int) {
            // The lineId is matched against collectionId, not the line id. An unknown id resolves
            // to EMPTY, which is normally absent from the list, so the index check below returns
            // early.
            val line = lines.getValue().lines.find { it.collectionId == lineId }
                    ?: GeneralLines.Line.EMPTY
            val index = lines.getValue().lines.indexOf(line)
            if (index == -1) return
            // Paging runs only for a trailer line that reports more pages and only while loading
            // is false. Setting loading here acts as a lock until loadNextPage finishes.
            if (line.type == LineType.TRAILER && line.hasNext && loading.getValue().not()) {
                loading.setValue(true)
                loadNextPage(line, lineId, index)
            }
        }
    }

    //endregion

    //region init

    init {
        // The first load starts as soon as the view model is built.
        refresh()
        // observeForever needs manual removal. That happens in onCleared with the same listener
        // instance.
        playbackChangeConsumer.observePlaybackChange().observeForever(playbackChangeListener)
        refreshRequest.observeForever {
            if (it) onForceRefresh.onForceRefresh()
        }
        // A true request reloads the lines in place on the main dispatcher.
        loadRequest.observeForever {
            if (it) viewModelScope.launch(Dispatchers.Main) {
                refreshInBackground()
            }
        }
        // Each activity the helper emits gets the back-stack listener. onCleared removes it only
        // from the activity that is current at that time.
        viewModelScope.launch {
            activityHelper.activityFlow.collect { reference ->
                reference?.get()?.supportFragmentManager?.addOnBackStackChangedListener(backStackListener)
            }
        }

        // Every non-empty-list banner update is mirrored into lines as its banner line. This keeps
        // the banner list and the lines in step.
        banners.observeForever {
            if (it != GeneralLines.GeneralBannerLine.EMPTY_LIST) {
                val d = lines.getValue()
                lines.setValue(
                        d.copy(
                                generalBanner = GeneralLines.GeneralBannerLine(bannerList = it)
                        )
                )
            }
        }
        // Each safe-mode state emission triggers a full refresh.
        viewModelScope.launch {
            safeModeHelper.safeModeState.collect { refresh() }
        }
    }

    //endregion

    //region functions

    fun refresh() {
        // netError is posted while loading is set directly, so loading reads as true as soon as
        // this returns.
        netError.postValue(NetErrorEntity.DEFAULT)
        loading.setValue(true)
        viewModelScope.launch {
            // The network loads run on IO. refreshInBackground posts its results, so it can
            // publish from this thread.
            withContext(Dispatchers.IO) { refreshInBackground() }
        }
    }

    /**
     * Reloads the current lines and merges them by id, keeping the current order. For example,
     * current [A, B(continue watching), C] with loaded [A', C'] gives [A', B, C']. Lines that were
     * skipped or failed keep their old items.
     */
    private suspend fun refreshInBackground() {
        val current = lines.getValue().lines
        val loaded = loadLineItems(current)
        val merged = current.map { line -> loaded.firstOrNull { it.id == line.id } ?: line }
        lines.postValue(lines.getValue().copy(lines = merged))
        // Cleared after the merge is posted, which also releases the paging lock.
        loading.postValue(false)
    }


    /**
     * Fetches items for each line sequentially and returns only the lines that loaded.
     * Now-watching and continue-watching lines are left out here.
     */
    internal suspend fun loadLineItems(
            lns: List<GeneralLines.Line>
    ): List<GeneralLines.Line> {
        val newLine = mutableListOf<GeneralLines.Line>()
        lns.filter { it.type != LineType.NOW_WATCHING && it.type != LineType.CONTINUE_WATCHING }
                .forEach { line ->
                    val result = when (line.type) {
                        LineType.PARTNER -> {
                            showCasesRepository.loadPartners(line.contentUrl)
                        }

                        LineType.GENRES -> {
                            showCasesRepository.loadGenres(line.contentUrl, line.countItems)
                        }

                        LineType.TRAILER -> {
                            // Trailers load their first page of 20 from offset 0 by collection id.
                            // loadNextPage continues from the current item count.
                            showCasesRepository.loadTrailers(line.collectionId.toLong(), 20, 0, emptyMap())
                        }

                        else -> {
                            showCasesRepository.loadLine(line.contentUrl)
                        }
                    }
                    // A failed line is dropped from the result, so the merge keeps its previous
                    // version.
                    if (!result.hasError()) {
                        val slice = result.data
                        // Every item is stamped with its line's id. findLineByParentId relies on
                        // this stamp to find the owning line.
                        val items = slice.results.map { item ->
                            item.getWithParentLineId(line.id)
                        }
                        // The total count comes from the slice only for trailers. Other lines keep
                        // their configured countItems. The slice params are stored for the
                        // next-page request.
                        newLine += line.copy(
                                items = items,
                                countItems = if (line.type == LineType.TRAILER)
                                    slice.count.toInt() else line.countItems,
                                hasNext = slice.hasNext(),
                                params = slice.params
                        )
                    }
                }
        return newLine
    }

    //endregion

    //region handle data

    private fun loadNextPage(
            line: GeneralLines.Line,
            lineId: Int,
            index: Int
    ) {
        // Requests the next 20 trailers starting at the current item count, for example offset 20
        // after the first page. The params of the previous slice are passed along.
        viewModelScope.launch {
            val result = showCasesRepository.loadTrailers(line.collectionId.toLong(), 20, line.items.size, line.params)
            if (!result.hasError()) {
                val slice = result.data
                // The new page is appended to the items the line had when paging started.
                val items = line.items + slice.results.map { it.getWithParentLineId(line.id) }
                val newLines = lines.getValue().lines.toMutableList()
                // The line is looked up again when the page arrives. If it was replaced meanwhile,
                // the page is dropped.
                val current = newLines.indexOf(line)
                if (current > -1) {
                    newLines[current] = line.copy(items = items, hasNext = slice.hasNext())
                    lines.setValue(lines.getValue().copy(lines = newLines))
                }
            }
            // Runs whether or not the page loaded, so a failed request does not leave paging
            // locked.
            loading.setValue(false)
        }
    }

    // region job

    private suspend fun FavoritesRepository.changeFavorite(id: Long, favorite: Boolean) =
            if (favorite) addToFavorite(id) else deleteFavorite(id)

    /**
     * Sends the favorite change on IO. Back on the main thread, it writes the updated banner with
     * inProgress=false into the banners current at that moment, matching by id.
     */
    private fun onItemCheckFavorites(
            model: GeneralBannerEntity,
            contentId: Long,
            updated: GeneralBannerEntity
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            favoritesRepository.changeFavorite(contentId, updated.isFavorite)
            withContext(Dispatchers.Main) {
                banners.setValue(replaceBanner(banners.getValue(), model, updated.copy(inProgress = false)))
            }
        }
    }

    // endregion

    internal fun replaceBanner(
            list: List<GeneralBannerEntity>,
            old: GeneralBannerEntity,
            new: GeneralBannerEntity
    ): List<GeneralBannerEntity> {
        // Matches by id, not equality, so an edited copy still finds its slot. When the id is
        // found, a new list is returned with that slot replaced. Otherwise the same list is
        // returned unchanged.
        val pos = list.firstOrNull { it.id == old.id }.let { if (it != null) list.indexOf(it) else -1 }
        return if (pos > -1) {
            list.toMutableList().apply { set(pos, new) }
        } else list
    }

    internal fun replaceTrailer(
            list: List<TrailerEntity>,
            old: TrailerEntity,
            new: TrailerEntity
    ): List<TrailerEntity> {
        // Same by-id replacement as replaceBanner, applied to trailer lists.
        val pos = list.firstOrNull { it.id == old.id }.let { if (it != null) list.indexOf(it) else -1 }
        return if (pos > -1) {
            list.toMutableList().apply { set(pos, new) }
        } else list
    }

    /**
     * Rebuilds one line in a mutable list of lines. The optional item from get() is placed first,
     * the existing items follow after mapping, and the rebuilt line takes the old line's index. If
     * the line is not in result, nothing changes.
     */
    internal fun updateLineItems(
            result: MutableList<Any?>,
            line: GeneralLines.Line,
            get: () -> LineItemData?,
            map: (LineItemData) -> LineItemData
    ) {
        val items = mutableListOf<LineItemData>()
        get()?.let { first -> items.add(0, first) }
        items.addAll(line.items.map(map))
        val index = result.indexOf(line)
        if (index > -1) {
            result.remove(line)
            result.add(
                    index, line.copy(items = items)
            )
        }
    }

    /**
     * Resolves a season id to the id of its parent content.
     */
    internal suspend fun getParentContentId(id: Long): Long {
        // Looks the season up in the seasons catalogue. On error it clears loading before the data
        // is read.
        val meta = contentRepository.getVideoMeta(id, CatalogueType.SEASONS)
                .onError { loading.postValue(false) }
                .data
        return meta.parent.id
    }

    /**
     * Whether the current activity is in portrait orientation.
     */
    internal fun isPortrait(): Boolean {
        // Returns false when there is no current activity or no configuration, so onResume treats
        // these cases as not portrait.
        val resources = activityHelper.activityFlow.value?.get()?.resources ?: return false
        val configuration = resources.configuration ?: return false
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Builds and shows the delete-from-history confirmation. Movies get a movie label and no
     * subtitle. Series get a series label and an episode subtitle.
     */
    private fun itemContinueMoreAction(item: LineItemData) = with(item as History) {
        var subtitle: String? = null
        val movie = parentContentType == VideoType.MOVIE
                || parentContentType == VideoType.TV_MOVIE
        val positiveButtonText = if (movie) resourceReader.getString(R.string.delete_history_movie)
        else resourceReader.getString(R.string.delete_history_series)
        if (!movie) {
            // Season 0 uses the episode-only text. Otherwise both numbers are filled in, for
            // example season 2, episode 5.
            subtitle = if (seasonNumber == 0) {
                resourceReader.getString(R.string.delete_history_subtitle_episode_simple, episodeNumber)
            } else {
                resourceReader.getString(R.string.delete_history_subtitle_episode_with_season, seasonNumber, episodeNumber)
            }
        }
        val deleteContentTitle = parentContentTitle
        val dismissButtonText = resourceReader.getString(R.string.action_cancel)
        val data = dialogResolver.showConfirmDialog(
                title = deleteContentTitle,
                message = subtitle,
                positive = positiveButtonText,
                negative = dismissButtonText
        )
        // The first value the dialog result emits sets refreshRequest, which the init observer
        // turns into a full refresh.
        data.collectOnce(viewModelScope) {
            refreshRequest.setValue(true)
        }
    }

    /**
     * Opens the page for a banner's content type. Types not listed here do nothing.
     */
    private fun openVideoContent(model: GeneralBannerEntity) = with(router) {
        when (model.type) {
            MOVIE, TV_MOVIE -> openChannelById(model.contentId)
            SERIES -> openProfileById(model.contentId)
            SEASON -> {
                val seasonNumber = model.bannerLink.seasonNumber
                val contentId = model.contentId
                // A season needs its parent id from the network first. The router is then called
                // back on the main dispatcher with the season number and that parent.
                viewModelScope.launch(Dispatchers.IO) {
                    val parentId = getParentContentId(contentId)
                    withContext(Dispatchers.Main) { openItemAt(seasonNumber, parentId) }
                }
            }

            COLLECTION -> openCollection(model.contentId)
            else -> Unit
        }
    }

    /**
     * Logs a kids-banner view only after the banner stays visible for three seconds. Hiding it
     * earlier cancels the timer, so brief scroll-pasts are not counted.
     */
    fun onKidsBannerVisibilityStateChanged(value: Boolean) {
        if (kidsBannerVisible == value) return
        kidsBannerVisible = value
        if (kidsBannerVisible.not()) {
            kidsBannerJob?.cancel()
        } else {
            kidsBannerJob = viewModelScope.launch {
                delay(3000)
                sendViewKidsBannerEvent()
            }
        }
    }

    private fun sendViewKidsBannerEvent() {
        // Uses the first kids-banner line. If there is none, nothing is logged.
        lines.getValue().lines.firstOrNull { it.type == LineType.KIDS_BANNER }
                ?.let { line ->
                    analyticsHelper.trackEvent(AnalyticsAction.VIEW, screenName) {
                        mapOf("line_id" to line.id)
                    }
                }
    }

    //endregion

    //region actions

    fun onTrailerItemClick(model: TrailerEntity, position: Int) {
        // The item is logged with its line and position only when the owning line is found.
        // Navigation happens either way.
        findLineByParentId(model.parentLineId)
                ?.let { line ->
                    analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                        mapOf(
                                "line_id" to line.id,
                                "content_id" to model.content.id,
                                "position" to position
                        )
                    }
                }

        navigateToVideo(model)
    }

    /**
     * Toggles a trailer's favorite state optimistically within its trailer line.
     */
    fun onTrailerFavoriteClick(model: TrailerEntity) {
        // As with banners, only signed-in taps are logged.
        if (accountManager.accountFlow.value.token.isNotEmpty()) {
            findLineByParentId(model.parentLineId)
                    ?.let { line ->
                        analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                            mapOf("line_id" to line.id, "content_id" to model.content.id)
                        }
                    }
        }
        // A toggle already in flight is ignored.
        if (model.inProgress.not()) {
            if (accountManager.accountFlow.value.token.isNotEmpty()) {
                // This snapshot is used for the optimistic update.
                val d = lines.getValue().copy()
                // The trailer line is found by matching its collectionId against the trailer's
                // lineId.
                val line = d.lines.find {
                    it.collectionId.toLong() == model.lineId
                }

                // Only TrailerEntity items are kept. The rewritten line therefore holds trailers
                // only, and replaceTrailer returns the filtered list even when the id is absent.
                val trailers = line
                        ?.items
                        ?.filterIsInstance<TrailerEntity>()
                        ?: emptyList()
                val contentId = model.content.id
                val favorite = model.isFavorite.not()

                val updated = model.copy(inProgress = true, isFavorite = favorite)
                val trailers1 = replaceTrailer(trailers, model, updated)
                val newLines = d.lines.map {
                    when {
                        it.collectionId.toLong() == model.lineId -> {
                            it.copy(items = trailers1)
                        }

                        else -> it
                    }
                }
                // Posted instead of set, so the optimistic state appears on a later main-thread
                // pass.
                lines.postValue(d.copy(lines = newLines))
                // The write-back replaces the entry by id in the lines current when the request
                // ends, with inProgress set to false.
                onCheckFavoriteTrailer(model, contentId, trailers, d)
            } else {
                // Signed-out users get the banner event, built from the trailer's product
                // backgrounds and title.
                bannerEvent.setValue(
                        GeneralBannerEntity(
                                assets = GeneralBanner.Assets(
                                        hValvoroFeatured = model.assets.hProductBackground,
                                        vValvoroFeatured = model.assets.vProductBackground
                                ),
                                title = model.title
                        )
                )
            }
        }
    }

    /**
     * Plays the trailer's underlying content directly instead of opening its page.
     */
    fun onWatchVideo(model: TrailerEntity) {
        findLineByParentId(model.parentLineId)
                ?.let { line ->
                    analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                        mapOf("line_id" to line.id, "content_id" to model.content.id)
                    }
                }

        with(model.content) {
            startWatching(type, id)
        }
    }

    /**
     * Behaves like a trailer item tap, but the event carries no position.
     */
    fun onLogoClick(model: TrailerEntity, position: Int) {
        findLineByParentId(model.parentLineId)
                ?.let { line ->
                    analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                        mapOf("line_id" to line.id, "content_id" to model.content.id)
                    }
                }

        navigateToVideo(model)
    }

    fun onVolumeMuteToggle(isMuted: Boolean) {
        // Uses an atomic update, so concurrent flag changes are not lost.
        trailersState.update { it.copy(isVolumeMuted = isMuted) }
    }

    /**
     * Autoplay always starts in the playing state.
     */
    fun onAutoPlayClick() {
        trailersState.update { it.copy(isPlaying = true, isAutoPlay = true) }
    }

    /**
     * Opens the trailer content's page. A collection does nothing here.
     */
    fun navigateToVideo(it: TrailerEntity) = with(router) {
        when (it.content.type) {
            MOVIE, TV_MOVIE -> openChannelById(it.content.id)
            SERIES -> openProfileById(it.content.id)
            // The parent id comes straight from the video.
            SEASON -> openItemAt(it.content.seasonNumber, it.content.parent.id)
            COLLECTION -> Unit
            else -> Unit
        }
    }

    fun startWatching(
            type: VideoType,
            id: Long,
            assets: ContentAssets? = null,
            title: String? = null
    ) {
        // All playback starts here and goes to the playback helper.
        playBackHelper.playVideo(type, id, assets, title)
    }

    private fun onCheckFavoriteTrailer(
            model: TrailerEntity,
            contentId: Long,
            trailers: List<TrailerEntity>,
            generalLines: GeneralLines
    ) {
        // Recomputes the new favorite state from the original model, which matches the optimistic
        // copy. It sends the change and then rewrites the matching line from the lines current at
        // that time.
        viewModelScope.launch(Dispatchers.IO) {
            val favorite = model.isFavorite.not()
            favoritesRepository.changeFavorite(contentId, favorite)
            val updated = model.copy(inProgress = false, isFavorite = favorite)
            withContext(Dispatchers.Main) {
                val current = lines.getValue()
                val newLines = current.lines.map {
                    if (it.collectionId.toLong() == model.lineId) it.copy(items = replaceTrailer(it.items.filterIsInstance<TrailerEntity>(), model, updated))
                    else it
                }
                lines.setValue(current.copy(lines = newLines))
            }
        }
    }

    private fun checkFavoritePromo(item: GeneralLines.Line, contentId: Long) {
        // Works on the Line object that the promo branch of accept already mutated. inProgress is
        // cleared on that object after the call, and nothing is posted to lines.
        viewModelScope.launch(Dispatchers.IO) {
            favoritesRepository.changeFavorite(contentId, item.isFavorite)
            item.inProgress = false
        }
    }

    fun trackScreenView() {
        // SKELETON is logged while lines still equals EMPTY, meaning nothing has loaded yet. After
        // that, VIEW is logged.
        analyticsHelper.trackEventWithDefaultMeta(
                if (lines.getValue() != GeneralLines.EMPTY) AnalyticsAction.VIEW else AnalyticsAction.SKELETON,
                screenName
        )
    }

    /**
     * Handles promo-block actions with analytics in scope.
     */
    fun accept(action: GeneralPromoPlaybackActions) = with(analyticsHelper) {
        when (action) {
            is GeneralPromoPlaybackActions.OnCoverClick -> {
                findLineByParentId(action.lineId)?.let { line ->
                    trackEvent(AnalyticsAction.CLICK, screenName) {
                        mapOf("line_id" to line.id, "content_id" to action.id)
                    }
                }
                // The cover opens series profiles and movie channels only. Other types are logged
                // but not routed.
                when (action.type) {
                    SERIES -> router.openProfileById(action.id)
                    MOVIE, TV_MOVIE -> router.openChannelById(action.id)
                    else -> Unit
                }
            }

            is GeneralPromoPlaybackActions.OnCtaClick -> {
                findLineByParentId(action.lineId)?.let { line ->
                    trackEvent(AnalyticsAction.CLICK, screenName) {
                        mapOf(
                                "line_id" to line.id,
                                "content_id" to action.id,
                                "screen_name" to screenName
                        )
                    }
                }
                // The CTA starts playback with the action's own assets and title.
                val assets = action.assets.toContentAssets()
                startWatching(action.type, action.id, assets, action.title)
            }

            is GeneralPromoPlaybackActions.OnFavouriteClick -> {
                // Only signed-in taps are logged.
                if (accountManager.accountFlow.value.token.isNotEmpty()) {
                    trackEvent(AnalyticsAction.CLICK, screenName) {
                        mapOf("content_id" to action.item.content.id)
                    }
                }
                // Signed-out users get the banner event built from the promo item's artwork and
                // title.
                if (accountManager.accountFlow.value.token.isEmpty()) {
                    val item = action.item
                    val assets = item.assets
                    bannerEvent.setValue(
                            GeneralBannerEntity(
                                    assets = GeneralBanner.Assets(
                                            hValvoroFeatured = assets.hProductBackground,
                                            vValvoroFeatured = assets.vProductBackground
                                    ),
                                    title = item.title
                            )
                    )
                } else {
                    val item = action.item
                    // The promo item is flipped in place and marked inProgress before the request.
                    // checkFavoritePromo then sends the new value and clears the flag.
                    if (item.inProgress.not()) {
                        item.inProgress = true
                        val contentId = item.content.id
                        item.isFavorite = item.isFavorite.not()
                        checkFavoritePromo(item, contentId)
                    }
                }
            }
        }
    }

    @MainThread
    fun updateTrailerSelection(items: LinkedHashMap<Long, Boolean>) {
        // Collects the keys marked true. For example, {5: true, 7: false} gives [5].
        val ids: List<Long> = items
                .filter { it.value }
                .map { it.key }
                .toList()
        val lines = lines.getValue().lines.filter { it.type == LineType.TRAILER }
        val ids1 = lines.map { it.id }

        // Playback on visibility is enabled only when at least one trailer line's id is among the
        // selected keys. With [5] and a trailer line with id 7, the result is false.
        val contains = ids1.any { id -> ids.contains(id) }
        trailersState.update {
            it.copy(playWhenVisible = contains)
        }
    }

    /**
     * Exposes the analytics helper to same-module callers.
     */
    internal val analytics: AnalyticsHelper get() = analyticsHelper

    /** A continue-watching item missing from its line means the lines are stale, so they reload. */
    internal fun onContinueWatchingItemNotFound() = refreshRequest.postValue(true)

    /** Publishes the lines with the edited continue-watching line in place of the old one. */
    internal fun reloadLinesWithoutItem(generalLines: GeneralLines, newLines: List<GeneralLines.Line>) =
        lines.postValue(generalLines.copy(lines = newLines))

    /**
     * Finds the first line that has any item stamped with this parent id. Lines without items
     * never match.
     */
    fun findLineByParentId(parentLineId: Long): GeneralLines.Line? =
            lines.getValue().lines.firstOrNull { line ->
                line.items.any { it.parentLineId == parentLineId }
            }

    //endregion

    //region lifecycle

    override fun onResume(owner: LifecycleOwner) {
        // Banners held back until the first portrait resume are published once, then the pending
        // list is emptied.
        portrait = isPortrait()
        if (portrait && pendingBanners.isNotEmpty()) {
            banners.postValue(pendingBanners)
            pendingBanners = emptyList()
        }
    }

    override fun onCleared() {
        // Uses the same listener instances that init registered, so the removals match.
        playbackChangeConsumer.observePlaybackChange().removeObserver(playbackChangeListener)
        activityHelper.activityFlow.value?.get()?.supportFragmentManager?.removeOnBackStackChangedListener(backStackListener)
    }

    //endregion

    companion object {
        /**
         * Fourteen days in milliseconds, which is 1,209,600,000.
         */
        @JvmField
        val REMINDER_PERIOD = TimeUnit.DAYS.toMillis(14L)
        /**
         * Day offsets, in descending order from 14 to 0.
         */
        @JvmField
        val REMINDER_DAYS = listOf(14L, 7L, 5L, 2L, 1L, 0L)
    }
}
