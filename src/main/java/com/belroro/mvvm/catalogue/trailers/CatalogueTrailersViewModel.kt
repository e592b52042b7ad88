package com.belroro.mvvm.catalogue.trailers

import android.content.res.Configuration
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.mvvm.main.trailers.TrailersFragmentResult
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.device.DeviceRepository
import com.belroro.repositories.favorites.FavoritesRepository
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.utils.CurrentActivityHelper
import com.belroro.utils.DeviceType
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.SafeModeHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class CatalogueTrailersViewModel @Inject constructor(
    private val deviceRepository: DeviceRepository,
    activityHelper: CurrentActivityHelper,
    private val contentRepository: ContentRepository,
    private val playbackHelper: PlayBackHelper,
    internal val router: MainRouter,
    private val accountManager: AccountManager,
    internal val favoritesRepository: FavoritesRepository,
    internal val resReader: ResourceReader,
    private val safeModeHelper: SafeModeHelper,
    internal val authRouter: AuthRouter,
) : BaseViewModel(), DefaultLifecycleObserver {

    /**
     * SupervisorJob keeps one failed fetch from cancelling the scope, and cancelChildren leaves
     * the job active so later launches still run.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Read once from whichever activity is current; with no activity this is false.
     */
    private val isPortrait =
        activityHelper.getCurrentActivity()?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT

    private val _state: MutableStateFlow<CatalogueTrailersScreenState> =
        MutableStateFlow(
            CatalogueTrailersScreenState(
                isPortrait = isPortrait,
                isPhone = deviceRepository.getDeviceType() == DeviceType.PHONE
            )
        )
    val state: StateFlow<CatalogueTrailersScreenState> = _state

    /** The feed's state, as the screen and its fragment read and update it. */
    val mutableState: MutableStateFlow<CatalogueTrailersScreenState> get() = _state
    val screenState: StateFlow<CatalogueTrailersScreenState> get() = _state

    /** How many pages before the end of the list the next page is asked for. */
    val preloadCount = 5

    val snackbarHostState = SnackbarHostState()

    private val pageSize = 5
    private var pageOffset: Int = INITIAL_PAGE
    private var hasMore = true
    private var pageParams: Map<String, String> = emptyMap()
    private var removeActivityObserver: (() -> Unit)? = null

    private fun <T> observeUntilCleared(liveData: LiveData<T>, observer: Observer<T>) {
        liveData.observeForever(observer)
        removeActivityObserver = { liveData.removeObserver(observer) }
    }

    init {
        // Re-derives orientation whenever the current activity changes; a cleared reference leaves
        // the state unchanged.
        observeUntilCleared(activityHelper.activityFlow.asLiveData(), Observer {
            it?.get()?.let { watchActivity ->
                _state.update {
                    it.copy(isPortrait = watchActivity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                }
            }
        })

        viewModelScope.launch {
            // Each safe-mode value is mapped to isAutoPlay; collection lives in viewModelScope.
            safeModeHelper.safeModeState.stateIn(this).collect(AutoPlayCollector(this@CatalogueTrailersViewModel))
        }
        reset()
    }

    /**
     * Paging restarts from offset 0 with no carried params and an empty list.
     */
    fun reset() {
        pageOffset = INITIAL_PAGE
        hasMore = true
        pageParams = emptyMap()
        _state.update { it.copy(trailers = emptyList(), isLoading = false) }



        // Cancels an in-flight fetch so its late result cannot overwrite the cleared list.
        job.cancelChildren()
        fetchNextPage()
    }

    override fun onCleared() {
        removeActivityObserver?.invoke()
        job.cancelChildren()
    }

    fun fetchNextPage(append: Boolean = false) {
        // Only one fetch at a time; a call made while loading is dropped, not queued.
        if (_state.value.isLoading) return
        _state.update {
            it.copy(isLoading = true)
        }
        scope.launch {
            val result = contentRepository.getTrailersCatalogue(
                20, pageOffset, pageParams
            )
            // A fetch cancelled while waiting writes nothing back.
            if (isActive) {
                // With append, the new page follows the trailers already shown.
                val trailers = if (append) {
                    state.value.trailers + result.data.results.filterIsInstance<ShowcaseTrailerEntity>()
                } else {
                    result.data.results.filterIsInstance<ShowcaseTrailerEntity>()
                }
                // Params from the last response and the offset feed the next request; the offset
                // grows by the request size, e.g. 0, 20, 40.
                pageParams = result.data.params
                pageOffset += 20
                hasMore = result.data.hasNext()
                _state.update {
                    it.copy(isLoading = false, trailers = trailers)
                }
            }
        }
    }

    fun openVideo(position: Int, videoId: Long, type: VideoType) {
        when (type) {
            VideoType.SERIES -> router.openProfileById(videoId)
            VideoType.MOVIE, VideoType.TV_MOVIE -> {
                router.openChannelById(videoId)
            }
            // The season index passed on is zero-based: position 1 opens index 0.
            VideoType.SEASON -> router.openItemAt(position - 1, videoId)
            else -> {}
        }
    }

    private companion object {
        const val INITIAL_PAGE = 0

        /**
         * Movies and TV movies play from the MOVIES catalogue, everything else from SERIES; the
         * player opens only if preparation yields an entity.
         */
        fun startWatching(
            viewModel: CatalogueTrailersViewModel,
            type: VideoType,
            videoId: Long
        ) {
            viewModel.playbackHelper.playEntity(
                videoType = type,
                videoId = videoId,
                catalogueType = when (type) {
                    VideoType.MOVIE, VideoType.TV_MOVIE -> CatalogueType.MOVIES
                    else -> CatalogueType.SERIES
                },
                isDownload = false
            ) { playbackEntity ->

                if (playbackEntity != null) {
                    viewModel.router.openPlayback(playbackEntity)
                }
            }
        }
    }

    private inner class AutoPlayCollector(private val model: CatalogueTrailersViewModel) :
        FlowCollector<Boolean> {
        /**
         * Emitted once per safe-mode value, including the current one taken by stateIn.
         */
        override suspend fun emit(value: Boolean) {
            // autoplay is off while safe mode is on
            model._state.update { it.copy(isAutoPlay = !value) }
        }
    }

    /**
     * Only items whose id matches get the new favorite fields; the rest keep their instances and
     * order. The result comes from the list passed in, not from the current state.
     */
    fun updateTrailerEntity(trailers: List<ShowcaseTrailerEntity>, trailer: ShowcaseTrailerEntity) {
        trailers.map { itTrailer ->
            if (trailer.id == itTrailer.id) {
                itTrailer.copy(
                    inProgress = trailer.inProgress,
                    isFavourite = trailer.isFavourite,
                )
            } else {
                itTrailer
            }
        }
            .let {
                _state.update { ui -> ui.copy(trailers = it) }
            }

    }

    /** A full-screen result, once handled, is cleared so it is not handled again. */
    fun resetFragmentResult() {
        _state.update { it.copy(fragmentResult = null) }
    }

    /** Full screen is over: the feed returns to the trailer and position it reports. */
    fun setFullScreenResult(result: TrailersFragmentResult) {
        _state.update { it.copy(isFullscreen = false, fragmentResult = result) }
    }

    /** The pull-to-refresh gesture reloads the feed from its first page. */
    fun refresh() = reset()

    /** The next page, while the server says there is one. */
    fun onFetchNext() {
        if (hasMore) fetchNextPage(append = true)
    }

    /** The trailer's stream, or null when none can be had. */
    suspend fun getPlayEntity(trailer: ShowcaseTrailerEntity): PlayBackEntity? =
        playbackHelper.playEntityWithRetry(
            VideoType.TRAILER,
            trailer.id,
            CatalogueType.fromVideoType(VideoType.TRAILER)
        )

    /**
     * Opens the trailers full screen at the trailer of this page. The full-screen route starts
     * that trailer itself, so the position reached here is not handed on.
     */
    fun onFullScreenToggle(position: Long, index: Int) {
        val trailers = _state.value.trailers
        val trailer = trailers.getOrNull(index) ?: return
        _state.update { it.copy(isFullscreen = true) }
        router.openCatalogue(index, trailer.id, trailers)
    }

    fun onVolumeMuteToggle(muted: Boolean) {
        _state.update { it.copy(isVolumeMuted = muted) }
    }

    /** The watch button plays the content the trailer belongs to. */
    fun onWatchVideo(type: VideoType, id: Long) = startWatching(this, type, id)

    /** The logo opens the content's page; a season opens its series at that season. */
    fun onLogoClick(type: VideoType, id: Long, position: Int) = openVideo(position, id, type)

    /** Turning autoplay on also starts playback. */
    fun onAutoplayClick() {
        _state.update { it.copy(isPlaying = true, isAutoPlay = true) }
    }

    /**
     * Toggles the trailer's content in favourites: shown at once as in progress, then set from the
     * repository. Without an account a snackbar offers to sign in instead.
     */
    fun onTrailerFavoriteClick(trailer: ShowcaseTrailerEntity) {
        if (accountManager.accountFlow.value.isEmpty()) {
            viewModelScope.launch { CheckFavoriteSnackbar(this@CatalogueTrailersViewModel, trailer).run() }
            return
        }
        if (trailer.inProgress) return
        val wanted = trailer.copy(isFavourite = !trailer.isFavourite, inProgress = true)
        updateTrailerEntity(_state.value.trailers, wanted)
        scope.launch { FavoriteToggle(wanted, this@CatalogueTrailersViewModel, trailer.content.id).run() }
    }

}
