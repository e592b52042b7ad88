/*
 * Routes incoming navigation and playback events to tabs, pages, the player or the view. A
 * coroutine is launched on a background scope at construction. handleEvent suspends until isBusy
 * is true, then tests the event type in a fixed order and performs one action per event, mostly
 * through eventReporter. When isFeatureEnabled is true, several branches send a PlayerEvent with a
 * numeric code instead of opening content. Item-based events resolve content through
 * playbackEngine and end in reportPlaybackError.
 */
package valvovia

import com.belroro.managers.auth.AccountManager

import kotlinx.coroutines.flow.MutableStateFlow
import com.belroro.repositories.models.Genre
import com.belroro.utils.DeepLinkEvent
import kotlinx.coroutines.Dispatchers


class PlaybackSessionController(
    val playbackEngine: DialogResolver,
    val eventReporter: TabNavigator,
    val messageDispatcher: ViewStateHandler,
    val settingsProvider: AccountManager,
    val channelMapper: CatalogueController,
    val resourceProvider: CataloguePageResolver,
    val repository: ContentRepository,
    val metricsTracker: BillingRepository,
    val analyticsReporter: PlaybackController,
    val subscriptionChecker: SubscriptionChecker,
    val router: AdPlayerRouter
) {
    /**
     * Gate for handleEvent: while it is false, every call waits for it to become true.
     */
    val isBusy = MutableStateFlow(false)
    /**
     * Must be true for a gated category to open its tab.
     */
    var allowPreview: Boolean = false
    /**
     * Deferred categories open only while this is false, and it starts as true.
     */
    var started: Boolean = true

    /**
     * The launched action receives this controller. Its scope combines a new job with the
     * background context, so the work is not tied to any caller's scope.
     */
    init {
        val job = JobFactory.newJob()
        val scope = ScopeUtils.createScope(CoroutineScopes.background.plus(job))
        CoroutineBuilders.launch(scope, null, null, ControllerInitAction(this, null, 6), 3)
    }

    /**
     * Maps the event's category to a genre-list key (series, movies or kino1tv), loads that list
     * and returns the first genre whose key equals the requested one. It returns null for an
     * unsupported category, a failed load or no match.
     */
    suspend fun findMatchingEntry(request: GenreSelectEvent): Genre? {
        val category = CategoryMapper.toCategory(request.category())
        val s = when (category) {
            is SeriesCategory -> "series"
            is MoviesCategory -> "movies"
            is Kino1Category -> "kino1tv"
            else -> return null
        }
        val result = repository.loadGenres(s) as ResultWrapper
        if (!result.hasError()) {
            for (entry in result.data as Iterable<*>) {
                if ((entry as Genre).key == request.genreKey()) {
                    return entry
                }
            }
            return null
        }
        return null
    }

    /**
     * Reads the current Boolean from the account manager's settings flow. The casts throw if the
     * manager is another implementation or the value is not a Boolean.
     */
    fun isFeatureEnabled(): Boolean {
        return ((settingsProvider as DefaultAccountManager).settingsState.flow.value as Boolean)
    }

    suspend fun handleEvent(event: CollectionKey): Any? {
        // Events are handled only once the ready flag has become true.
        if (!(isBusy.value as Boolean)) {
            StateFlowFactory.awaitFirst(isBusy, IsTruePredicate())
        }
        val playbackEvent = event
        // The engine is reset before every event, whatever its type.
        playbackEngine.reset()
        if (playbackEvent is PlaybackRequest) {
            // If looking up the tab for the category throws, the error is caught and the request
            // is dismissed instead.
            val tabIndex = try {
                channelMapper.indexOfPage(CategoryMapper.toCategory(playbackEvent.category()))
            } catch (error: Throwable) {
                eventReporter.dismiss()
                return Unit
            }
            if (isFeatureEnabled()) {
                eventReporter.sendResult(PlayerEvent(null, null, null, tabIndex, null, null, null, null, 503))
                return Unit
            }
            val category = CategoryMapper.toCategory(playbackEvent.category())
            val isGated = category is GatedCategory
            // Example: a gated category with allowPreview false, or a deferred category while
            // started is true, ends in dismiss. A category that is neither goes straight to its
            // tab.
            val gatedAllowed = isGated && allowPreview
            val isDeferred = category is DeferredCategory
            val deferredAllowed = isDeferred && !started
            // Gated and deferred categories open only when their flag allows it.
            if (!gatedAllowed && !deferredAllowed && (isGated || isDeferred)) {
                eventReporter.dismiss()
                return Unit
            }
            TabNavigator.selectTab(eventReporter, tabIndex, 2)
            return Unit
        }
        if (playbackEvent is GenreSelectEvent) {
            // Unlike the playback branch, a failed tab lookup here is not caught. The genre may be
            // null, and both values go to the action run on the main dispatcher.
            val tabIndex = channelMapper.indexOfPage(CategoryMapper.toCategory(playbackEvent.category()))
            val genre = findMatchingEntry(playbackEvent)
            CoroutineBuilders.withContext(Dispatchers.Main, GenreOpenAction(this, tabIndex, genre, null))
            return Unit
        }
        if (playbackEvent is ContentTypeEvent) {
            // Only Movie and Series are handled; any other content type reaches the no-branch
            // helper.
            when (playbackEvent.contentType()) {
                ContentType4.Movie -> eventReporter.openMovie(playbackEvent.contentId())
                ContentType4.Series -> eventReporter.openSeries(playbackEvent.contentId())
                else -> {
                    ThrowHelper.throwNoWhenBranch()
                    return null
                }
            }
            return Unit
        }
        if (playbackEvent is SeriesEpisodeEvent) {
            // Passes -1 as the season, while SeasonEpisodeEvent passes the event's own season.
            eventReporter.openEpisode(-1, playbackEvent.contentId())
            return Unit
        }
        if (playbackEvent is SeasonEpisodeEvent) {
            val contentId = playbackEvent.contentId()
            eventReporter.openEpisode(playbackEvent.season(), contentId)
            return Unit
        }
        if (playbackEvent is SeriesSeasonEvent) {
            val contentId = playbackEvent.contentId()
            // The event's season counts from 1 and is turned into a 0-based index, so season 1
            // becomes 0.
            val seasonIndex = playbackEvent.season() - 1
            val title = playbackEvent.title()
            val series = CollectionSeries(0L, contentId, ContentType4.Series, seasonIndex, 0L, title)
            TabNavigator.openPlayer(eventReporter, series, 6)
            return Unit
        }
        // The three catalogue events differ only in the page key they resolve; only the error
        // event may send a coded result instead.
        if (playbackEvent is CatalogueOpenEvent) {
            eventReporter.openPage(resourceProvider.resolvePage(OpenPageKey.instance))
            return Unit
        }
        if (playbackEvent is CatalogueRetryEvent) {
            eventReporter.openPage(resourceProvider.resolvePage(RetryPageKey.instance))
            return Unit
        }
        if (playbackEvent is CatalogueErrorEvent) {
            if (isFeatureEnabled()) {
                eventReporter.sendResult(PlayerEvent(null, null, null, null, null, null, 3, null, 383))
                return Unit
            }
            eventReporter.openPage(resourceProvider.resolvePage(ErrorPageKey.instance))
            return Unit
        }
        if (playbackEvent is GenreEvent) {
            val tabIndex = channelMapper.indexOfPage(GenresCategory.instance)
            if (isFeatureEnabled()) {
                eventReporter.sendResult(PlayerEvent(null, null, null, tabIndex, null, null, null, null, 503))
                return Unit
            }
            eventReporter.openGenre(playbackEvent.genreId())
            return Unit
        }
        if (playbackEvent is LongEvent) {
            if (isFeatureEnabled()) {
                val channelId = playbackEvent.channelId()
                eventReporter.sendResult(PlayerEvent(null, channelId, null, null, null, null, null, null, 509))
                return Unit
            }
            eventReporter.openChannel(playbackEvent.channelId())
            return Unit
        }
        if (playbackEvent is StringEvent) {
            if (isFeatureEnabled()) {
                val query = playbackEvent.query()
                eventReporter.sendResult(PlayerEvent(null, null, null, null, query, null, null, null, 479))
                return Unit
            }
            eventReporter.openSearch(playbackEvent.query())
            return Unit
        }
        if (playbackEvent is ItemEvent) {
            val action = SuspendCoroutineAction(this, playbackEvent, null, 6)
            // The engine runs the request and its data is compared with the empty item. A real
            // item is reported with the event's itemId, while the empty one dismisses.
            val result = playbackEngine.runRequest(action) as ResultWrapper
            val item = result.data as ContentItem2
            if (item != ContentItemDefaults.empty()) {
                reportPlaybackError(item, playbackEvent.itemId())
                return Unit
            }
            eventReporter.dismiss()
            return Unit
        }
        if (playbackEvent is ErrorEvent) {
            // Dismisses first, then returns whatever resolveAndReport returns.
            eventReporter.dismiss()
            return resolveAndReport(playbackEvent)
        }
        if (playbackEvent is ProductEvent) {
            val action = SuspendCoroutineAction(this, playbackEvent, null, 7)
            val result = playbackEngine.runRequest(action) as ResultWrapper
            // Only the first item of the page is examined. An item with children just dismisses,
            // one without children is reported with -1 as its id, and a missing or empty item does
            // nothing.
            val item = (result.data as ContentPage).items().firstOrNull() as ContentItem2?
            if (item != null && item != ContentItemDefaults.empty()) {
                if (!(item.children() as Collection<*>).isEmpty()) {
                    eventReporter.dismiss()
                } else {
                    reportPlaybackError(item, -1L)
                }
            }
            return Unit
        }
        if (playbackEvent is DeepLinkEvent) {
            // When a player snapshot exists, the URL is opened through the router. Otherwise it is
            // wrapped in BindTvDeepLink and sent to the view handler.
            if ((settingsProvider as DefaultAccountManager).snapshotState.flow.value as PlayerSnapshot != PlayerSnapshot.NONE) {
                val s = playbackEvent.url()
                router.openUrl(s, true)
                return Unit
            }
            val s = playbackEvent.url()
            val deepLink = BindTvDeepLink(s)
            ViewStateHandler.onUpdate(messageDispatcher, deepLink)
            return Unit
        }
        // Any event type not matched above is dismissed.
        eventReporter.dismiss()
        return Unit
    }

    /**
     * Media other than TV and TV channels starts playback at once with an empty subscription name.
     * TV content first asks the subscription checker, and a failure falls back to the default
     * info, so playback still starts with that info's name.
     */
    suspend fun resolveAndReport(event: ErrorEvent): Any? {
        val mediaType = TypeParser.parse(event.type())
        if (mediaType != MediaType.TV && mediaType != MediaType.TV_CHANNEL) {
            val s = ""
            analyticsReporter.startPlayback(mediaType, event.contentId(), null, s)
            return Unit
        }
        val contentId = event.contentId()
        val outcome = subscriptionChecker.check(contentId)
        val info: Any? = when (outcome) {
            is OutcomeSuccess -> outcome.value
            is OutcomeFailure -> SubscriptionFactory.defaultInfo()
            else -> {
                ThrowHelper.throwNoWhenBranch()
                return null
            }
        }
        val s = (info as SubscriptionInfo).name()
        analyticsReporter.startPlayback(mediaType, event.contentId(), null, s)
        return Unit
    }

    /**
     * Wraps the item in a one-element list and takes the first route that applies. It sends a
     * coded result when the feature flag is on, pushes the player screen when a snapshot exists,
     * and otherwise sends OpenContentItem to the view.
     */
    fun reportPlaybackError(item: ContentItem2, itemId: Long) {
        val title = item.title()
        val sourceId = item.source().id()
        val list = listOf(item)
        val itemEvent = ContentItemEvent(title, list, sourceId, itemId)
        if (isFeatureEnabled()) {
            eventReporter.sendResult(PlayerEvent(null, null, null, null, null, itemEvent, null, null, 447))
            return
        }
        val value = (settingsProvider as DefaultAccountManager).snapshotState.flow.value
        if (value != PlayerSnapshot.NONE) {
            eventReporter.pushPlayerScreen(itemEvent)
            return
        }
        val openItem = OpenContentItem(item)
        ViewStateHandler.onUpdate(messageDispatcher, openItem)
    }

}
