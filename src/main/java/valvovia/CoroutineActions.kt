/*
 * Bundles several unrelated suspend blocks in one SuspendLambda, chosen by kind. The blocks cover
 * auth screen setup and analytics, building a VPAID ad view, starting an ad player, applying a
 * catalog filter, forwarding playback, updating subscription state, applying watching filters and
 * reading an ad's duration. create copies the captured first and second values into a fresh
 * instance for each call, and invoke runs that instance's body at once. No branch suspends: each
 * returns its result directly.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package valvovia

import com.yandex.mobile.ads.video.playback.model.VideoAd
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import ru.valvoro.ctc_android_adsdk.PlayerLayerView
import kotlin.coroutines.jvm.internal.SuspendLambda

class CoroutineActions : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * kind selects the branch of invokeSuspend. first and second carry the captured values that
     * each branch casts to its own types.
     */
    private val kind: Int
    private var first: Any?
    private var second: Any?

    constructor(first: Any?, second: Any?, item: Continuation<Any?>?, kind: Int) : super(2, item) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Used for kind 1: the view model goes into first, and create later fills second with the
     * lambda argument.
     */
    constructor(item: Continuation<Any?>?, second: AuthViewModel?) : super(2, item) {
        this.kind = 1
        this.first = second
        this.second = null
    }

    /**
     * Used for kind 7: the view model goes into second, and create later fills first with the
     * lambda argument.
     */
    constructor(second: WatchingViewModel?, item: Continuation<Any?>?) : super(2, item) {
        this.kind = 7
        this.first = null
        this.second = second
    }

    /**
     * Kinds 1 and 7 store the incoming value in the slot their constructor left null. Every other
     * kind ignores value and copies both captured slots. For example, kind 7 called with a
     * HeaderSettingsState yields first = that state and second = the WatchingViewModel.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return when {
            kind == 0 -> CoroutineActions(first, second, completion as Continuation<Any?>?, 0)
            kind == 1 -> {
                val coroutine = CoroutineActions(completion as Continuation<Any?>?, first as AuthViewModel)
                coroutine.second = value
                coroutine
            }
            kind == 7 -> {
                val coroutine = CoroutineActions(second as WatchingViewModel, completion as Continuation<Any?>?)
                coroutine.first = value
                coroutine
            }
            else -> CoroutineActions(first, second, completion as Continuation<Any?>?, kind)
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The lambda's first argument becomes create's value, and the body runs immediately with
        // Unit as its result.
        return (create(p1, p2 as Continuation<*>) as CoroutineActions).invokeSuspend(Unit)
    }

    /**
     * result is never read. Kinds without their own branch, meaning anything outside 0 to 7, fall
     * into the else branch.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val authViewModel = first as AuthViewModel
                val authScreen = second as AuthScreen
                val screenDestination = authScreen.destination
                // The destination is set on the view model and also passed to the block launched
                // on DispatcherHolder.background in the view model's scope.
                authViewModel.screenDestination = screenDestination
                CoroutineLauncher2.launch(
                    ComposeHelpers5.getViewModelScope(authViewModel),
                    DispatcherHolder.background,
                    null,
                    ContinuationLambda2(authViewModel, screenDestination, null, 10),
                    2,
                )
                // Screen tracking and showing the text happen right after the launch, without
                // waiting for the background block.
                val analyticsContext = AnalyticsContext("/auth")
                authViewModel.trackScreen(analyticsContext)
                authViewModel.showText(authScreen.text)
                return Unit
            }
            1 -> {
                val unitedAuthState = second as UnitedAuthState
                val authViewModel = first as AuthViewModel
                // PhoneInputState maps to the Default step. OtpSignIn and TitleState map to
                // SignIn, and SubtitleState maps to SignUp; these last three also record the
                // current authType. Any other state gives an empty map, and then no event is sent.
                val linkedHashMap = when (unitedAuthState) {
                    is PhoneInputState -> HashMapFactory.fromPairs(arrayOf(Pair("flow", "unitedAuth"), Pair("step", AuthStep.Default)))
                    is OtpSignIn, is TitleState -> {
                        val authType = authViewModel.currentAuth().authType
                        // Copied into a LinkedHashMap so that authType can be added after the
                        // fixed flow and step pairs.
                        val LinkedHashMap = LinkedHashMap(HashMapFactory.fromPairs(arrayOf(Pair("flow", "unitedAuth"), Pair("step", AuthStep.SignIn))))
                        LinkedHashMap["authType"] = authType
                        LinkedHashMap
                    }
                    is SubtitleState -> {
                        val authType = authViewModel.currentAuth().authType
                        val LinkedHashMap = LinkedHashMap(HashMapFactory.fromPairs(arrayOf(Pair("flow", "unitedAuth"), Pair("step", AuthStep.SignUp))))
                        LinkedHashMap["authType"] = authType
                        LinkedHashMap
                    }
                    else -> emptyMap()
                }
                if (linkedHashMap.isNotEmpty()) {
                    val analyticsEvent = EventType4.VIEW
                    AnalyticsTracker.trackEvent(
                        authViewModel.analytics,
                        analyticsEvent,
                        authViewModel.screenInfo.screenName(),
                        ActionDispatcher(20, linkedHashMap),
                        4,
                    )
                }
                return Unit
            }
            2 -> {
                // The entry's context must be non-null or the !! throws. The view's multicast
                // holds the entry only through a WeakReference.
                val vpaidAdEntry = first as AdTagResolver
                val vpaidAdView = VpaidAdView(vpaidAdEntry.context!!)
                vpaidAdView.multicast.listeners.add(WeakReference(vpaidAdEntry))
                val vpaidDelegate = vpaidAdEntry.vpaidDelegate
                // Without a delegate, the view is returned unbound.
                if (vpaidDelegate != null) {
                    val vpaidModel = second as VpaidModel
                    vpaidAdView.bind(vpaidModel, vpaidDelegate)
                }
                return vpaidAdView
            }
            3 -> {
                val playerLayerHolder = first as PlayerLayerHolder
                // Any exception from preparing or starting the player is sent to the VAST ad
                // delegate as an ActionSource for this request state. If the player or its
                // delegate is null, the exception is dropped.
                try {
                    playerLayerHolder.preparePlayer()
                    val playerLayerView = playerLayerHolder.playerView as PlayerLayerView
                    val mediaPlayer = playerLayerView.j
                    // setPlayWhenReady runs only when that player is non-null, while
                    // setPlaying(true) runs in either case.
                    if (mediaPlayer != null) {
                        mediaPlayer.setPlayWhenReady(true)
                    }
                    playerLayerView.setPlaying(true)
                } catch (e: Exception) {
                    val adRequestState = second as AdRequestState
                    val nativeVideoPlayer = adRequestState.player
                    if (nativeVideoPlayer != null) {
                        val vastAdDelegate = (nativeVideoPlayer as VastAdPlayer).adDelegate
                        if (vastAdDelegate != null) {
                            vastAdDelegate.dispatch(ActionSource(adRequestState))
                        }
                    }
                }
                return Unit
            }
            4 -> {
                val viewModel = first as CatalogViewModel
                val contentFilter = second as ContentFilter
                // The filter is assigned before applyFilter, so applyFilter works with the new
                // value.
                viewModel.contentFilter = contentFilter
                viewModel.applyFilter()
                return Unit
            }
            5 -> {
                val genresViewModel = first as WatchDownloadViewModel
                val playBackEntity = second as PlayBackEntity
                genresViewModel.playbackController.onPlayback(playBackEntity)
                return Unit
            }
            6 -> {
                // Compare-and-set loop: it reads the state, builds a replacement and retries if
                // another writer changed the state in between. Any state type not listed below
                // calls unexpectedState and returns null.
                val stateFlow = (first as SubControlViewModel).state
                val purchases = second as List<*>
                while (true) {
                    val expectedValue = stateFlow.getValue()
                    var newContentValue = expectedValue as LoadingState
                    val currentContentValue = stateFlow.getValue() as LoadingState
                    val refreshing = when (currentContentValue) {
                        is IdleState -> true
                        is ErrorState -> currentContentValue.refreshing
                        is PurchasesListState -> currentContentValue.refreshing
                        is ItemsState -> currentContentValue.refreshing
                        is PlaceholderState -> currentContentValue.refreshing
                        else -> {
                            ThrowHelpers.unexpectedState()
                            return null
                        }
                    }
                    // A refreshing state, with IdleState counted as refreshing, is replaced; a
                    // non-refreshing one is written back unchanged. For example,
                    // ItemsState(refreshing = true) with two purchases becomes PurchasesListState
                    // of those two with refreshing false. An empty list gives ErrorState(false)
                    // instead.
                    if (refreshing) {
                        newContentValue = if (purchases.isEmpty()) {
                            ErrorState(false)
                        } else {
                            PurchasesListState(purchases, false)
                        }
                    }
                    if (stateFlow.compareAndSet(expectedValue, newContentValue)) {
                        return Unit
                    }
                }
            }
            7 -> {
                val watchingViewModel = second as WatchingViewModel
                val watchingRepository = watchingViewModel.state
                val headerSettingsState = first as HeaderSettingsState
                val seasons = headerSettingsState.seasons
                val selectedMediaTypes = headerSettingsState.mediaType
                // The state changes and a page loads only when some filter is set: a season, a
                // genre, a non-default media type or a year. Otherwise the block does nothing.
                if (seasons.isNotEmpty() || headerSettingsState.genres.isNotEmpty() || selectedMediaTypes != MediaType.DEFAULT || headerSettingsState.year != null) {
                    // An empty media type title selects defaultSubtitle; any other title selects
                    // filteredSubtitle.
                    val subtitle = if (selectedMediaTypes.title.length == 0) {
                        watchingViewModel.defaultSubtitle
                    } else {
                        watchingViewModel.filteredSubtitle
                    }
                    while (true) {
                        val currentContentValue = watchingRepository.getValue()
                        val selectedGenres = headerSettingsState.genres
                        val selectedSeasons = headerSettingsState.seasons
                        val selectedYear = headerSettingsState.year
                        // Copies the current screen state with the header's selection, genres,
                        // seasons, year, the chosen subtitle and the media type title. It is
                        // retried until compareAndSet succeeds against an unchanged state.
                        val newState = WatchingScreenState.copyOf(
                            currentContentValue as WatchingScreenState,
                            null,
                            0,
                            headerSettingsState.selection,
                            selectedGenres,
                            selectedSeasons,
                            selectedYear,
                            subtitle,
                            selectedMediaTypes.title,
                            519,
                        )
                        if (watchingRepository.compareAndSet(currentContentValue, newState)) {
                            break
                        }
                    }
                    // A non-default media type loads my/downloads/ followed by its path. The
                    // default type rebuilds the URL from the pageKey of the state just written.
                    if (selectedMediaTypes != MediaType.DEFAULT) {
                        val selectedPageUrl = selectedMediaTypes.path
                        watchingViewModel.loadPage("my/downloads/$selectedPageUrl")
                    } else {
                        val currentSelectedPageUrl = (watchingRepository.getValue() as WatchingScreenState).pageKey
                        val newUrl = watchingViewModel.urlBuilder.build(currentSelectedPageUrl)
                        watchingViewModel.loadPage(newUrl)
                    }
                }
                return Unit
            }
            else -> {
                // Sets the DigitParser's duration to the current ad's playback duration. The
                // result is 0 when there is no adapter, no current ad or no playback info for that
                // ad.
                val adApplicator = first as DigitParser
                val adPlayerAdapter = (second as AdPlayerHolder).adapter
                val totalDuration = if (adPlayerAdapter != null) {
                    val videoAd = adPlayerAdapter.currentAd as VideoAd?
                    if (videoAd != null) {
                        val playbackInfo = adPlayerAdapter.playbackInfo as LinkedHashMap<*, *>
                        val item = playbackInfo[videoAd] as AdPlaybackInfo?
                        val duration = if (item != null) {
                            item.playback.getDuration()
                        } else {
                            0L
                        }
                        // toInt keeps only the low 32 bits of the Long duration.
                        duration.toInt()
                    } else {
                        0
                    }
                } else {
                    0
                }
                adApplicator.duration = totalDuration
                return Unit
            }
        }
    }

}
