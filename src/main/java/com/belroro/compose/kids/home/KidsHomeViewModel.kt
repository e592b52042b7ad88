/*
 * Backs the kids home screen: it loads a paged list of kids catalogue videos, plus the genre list
 * when few are known, and publishes everything through one KidsHomeScreenState flow. An
 * OwnCoroutineScopePaginator drives loading. Its request callback calls fetchPage, which picks the
 * plain or extended video endpoint by the state's list type. Its success callback replaces or
 * appends the videos and records the offset. Network errors from either endpoint land in state as
 * error with loading set to false, while reload and accept turn screen actions into reloads,
 * next-page loads or navigation.
 */
package com.belroro.compose.kids.home

import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta
import com.belroro.base.BaseViewModel
import com.belroro.compose.common.videoitems.ListType
import com.belroro.dialogs.DialogResolver
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.Result
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.handleError
import com.belroro.repositories.models.Genre
import com.belroro.repositories.models.VideoData
import com.belroro.repositories.models.Slice
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.source.network.api.VideoOrdering
import com.belroro.router.MainRouter
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.paginator.OwnCoroutineScopePaginator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class KidsHomeViewModel @Inject constructor(
    private val showCasesRepository: ShowCasesRepository,
    private val contentRepository: ContentRepository,
    private val commonRepository: CommonRepository,
    private val mainRouter: MainRouter,
    private val analyticsHelper: AnalyticsHelper,
    private val dialogResolver: DialogResolver,
) : BaseViewModel() {

    /**
     * Screen analytics read screenContext.urlPath, so this returns the paginationEnabled flag,
     * which is fixed at true.
     */
    override fun needsUrlPath(): Boolean = paginationEnabled

    private val paginationEnabled: Boolean = true

    override fun onScreenTop() {
        // SKELETON is tracked while no videos have arrived and VIEW once the list has content; the
        // success callback also sends VIEW when the first non-empty page lands on an empty list.
        if (stateFlow.value.videos.isEmpty()) {
            analyticsHelper.trackEventWithDefaultMeta(
                AnalyticsAction.SKELETON,
                screenContext.urlPath
            )
        } else {
            analyticsHelper.trackEventWithDefaultMeta(
                AnalyticsAction.VIEW,
                screenContext.urlPath
            )
        }
    }

    val catalogueType = CatalogueType.KIDS

    private val pageSize = 20
    /**
     * Offset of the last page loaded successfully, starting at UNUSED_INDEX; the paginator's
     * next-key callback adds pageSize to it.
     */
    var pageOffset = UNUSED_INDEX

    private val stateFlow = MutableStateFlow(KidsHomeScreenState.default)
    val uiState: StateFlow<KidsHomeScreenState> = stateFlow.asStateFlow()
    val screenState: StateFlow<KidsHomeScreenState>
        get() = uiState

    /**
     * Id searched for in a fetched genre list; selectedGenre changes only when a genre with this
     * id is present.
     */
    private val selectedGenreId = -1
    var selectedGenre: Genre = Genre.EMPTY
        private set
    private var ordering: VideoOrdering = VideoOrdering.RELEASE

    @Suppress("UNCHECKED_CAST")
    private suspend fun fetchPage(pageOffset: Int): Result<Slice<VideoData>> {
        // Working copy of the known genres; fetched genres are appended after the single entry
        // that may already be there.
        val genres = stateFlow.value.genres.toMutableList()
        // Genres are requested while no more than one of them is known
        if (genres.size <= 1 && catalogueType != CatalogueType.UNKNOWN) {
            val genresResult = commonRepository.getGenres(catalogueType)
            genresResult.handleError(this::onNetErrorReceived)
            if (genresResult.error == null) {
                genresResult.data.toCollection(genres)
                val genre = genres.firstOrNull { it.id == selectedGenreId }
                if (genre != null) {
                    selectedGenre = genre
                }
                stateFlow.update {
                    it.copy(
                        genres = genres,
                        genre = selectedGenre
                    )
                }
            }
        }
        // Unset filters go out as null: a genre with a blank slug or the UNKNOWN ordering means no
        // filter is applied.
        val filterGenre = selectedGenre.takeUnless { it.slug.isBlank() }
        val ordering = this.ordering.takeUnless { it == VideoOrdering.UNKNOWN }
        // SMALL uses getVideo, any other list type uses getVideoExt; each reports its error into
        // state before the result goes back to the paginator.
        return if (stateFlow.value.listType == ListType.SMALL) {
            val result = contentRepository.getVideo(
                catalogueType,
                pageSize,
                pageOffset,
                filterGenre,
                ordering
            )
            result.handleError(this::onNetErrorReceived)
            // Slice is read only here, so its catalogue videos pass as VideoData.
            result as Result<Slice<VideoData>>
        } else {

            val result = contentRepository.getVideoExt(
                catalogueType,
                pageSize,
                pageOffset,
                filterGenre,
                ordering
            )
            result.handleError(this::onNetErrorSeasonReceived)
            result as Result<Slice<VideoData>>

        }
    }

    /**
     * Stores a non-null error and clears the loading flag; a null error is ignored.
     */
    private fun onNetErrorSeasonReceived(error: NetErrorType?) {
        if (error != null) {
            stateFlow.update {
                it.copy(
                    error = error,
                    loading = false
                )
            }
        }
    }

    /**
     * Same handling as onNetErrorSeasonReceived, used for genres and the SMALL list request.
     */
    private fun onNetErrorReceived(error: NetErrorType?) {
        if (error != null) {
            stateFlow.update {
                it.copy(
                    error = error,
                    loading = false
                )
            }
        }
    }

    /**
     * Starts from pageOffset, which is 0 here; the callbacks set the loading flag, fetch a page,
     * give the next key, end loading on error and store the results.
     */
    private val paginator = OwnCoroutineScopePaginator<Int, VideoData>(
        pageOffset,
        { isLoading ->
            stateFlow.update { it.copy(loading = isLoading) }
        },
        { nextPage, isAppending ->
            if (isAppending.not()) {
                // Only a fresh load, not an append, checks the proxy and stores its data as
                // blockUpgrade before the first page is fetched.
                val unlocked = showCasesRepository.checkForProxy().data
                stateFlow.update {
                    it.copy(
                        blockUpgrade = unlocked
                    )
                }
            }
            // A null key is requested as offset 0.
            fetchPage(nextPage ?: 0)
        },
        {
            // Example: after the page at offset 0 succeeds, pageOffset is 0 and the next key is
            // 20; after that page, 40.
            pageOffset + pageSize
        },
        {
            stateFlow.update { state -> state.copy(loading = false) }
        },
        { data, page, isAppending ->
            pageOffset = page ?: 0

            // VIEW is tracked once, when the first non-empty results arrive while the list is
            // still empty.
            if (stateFlow.value.videos.isEmpty() && data.results.isNotEmpty()) {
                analyticsHelper.trackEventWithDefaultMeta(
                    AnalyticsAction.VIEW,
                    screenContext.urlPath
                )
            }

            // A fresh load replaces the list and an append extends it; endReached becomes true
            // when the slice has no next page.
            stateFlow.update { state ->
                state.copy(
                    videos = if (isAppending) {
                        state.videos + data.results
                    } else {
                        data.results
                    },
                    genre = selectedGenre,
                    endReached = !data.hasNext()
                )
            }
        }
    )

    /**
     * Kotlin runs initializers and init blocks in textual order, so this block must follow
     * paginator's declaration or reload would touch it before it exists.
     */
    init {
        dialogResolver.dismissAll()
        reload()
    }

    fun reload() {

        // The error is set to NO_ERROR before the paginator is reset, so an earlier error does not
        // stay in state once the reset is made.
        stateFlow.update {
            it.copy(
                error = NetErrorType.NO_ERROR
            )
        }

        paginator.reset()
    }

    fun accept(action: KidsHomeScreenActions) {
        when (action) {
            // A retry or a location grant loads the list again from the first page.
            KidsHomeScreenActions.OnRefresh,
            KidsHomeScreenActions.OnRetry,
            KidsHomeScreenActions.OnAllowLocation -> reload()

            KidsHomeScreenActions.LoadNextPage -> paginator.loadNextItems()

            is KidsHomeScreenActions.OnItemClick -> {
                val video = action.video
                // Types other than SERIES, MOVIE, TV_MOVIE and COLLECTION do nothing on click.
                when (video.type) {
                    VideoType.SERIES -> mainRouter.openProfileById(video.id)
                    VideoType.MOVIE, VideoType.TV_MOVIE -> mainRouter.openChannelById(video.id)
                    VideoType.COLLECTION -> mainRouter.openCollection(video.id)
                    else -> Unit
                }
            }
        }
    }

    companion object {
        /**
         * Starting value of pageOffset, which is also the key handed to the paginator.
         */
        private const val UNUSED_INDEX = 0
    }
}
