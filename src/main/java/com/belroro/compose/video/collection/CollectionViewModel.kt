/*
 * Loads the data for one video collection screen into a StateFlow. fetchVideo clears the error
 * flag, sets refreshing, then on the IO dispatcher starts three concurrent requests: the
 * collection itself, up to 100 of its items, and a list of other collections. Each request writes
 * its own field of the state and puts any network failure into networkError. After all three are
 * awaited, the loaded collection is stored and the screen path is rebuilt from its id and slug. A
 * view event is then tracked and refreshing is cleared, and videoId must be set before fetchVideo
 * runs.
 */
package com.belroro.compose.video.collection

import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta

import androidx.lifecycle.viewModelScope
import com.belroro.base.BaseViewModel
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.onError
import com.belroro.repositories.models.VideoCollection
import com.belroro.repositories.source.network.exceptions.AdultOnlyContentException
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.router.MainRouter
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.SimpleScreenContext
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class CollectionViewModel @Inject constructor(
    internal val mainRouter: MainRouter,
    internal val showCasesRepository: ShowCasesRepository,
    internal val analyticsHelper: AnalyticsHelper,
    val resReader: ResourceReader,
) : BaseViewModel() {

    override fun needsUrlPath(): Boolean = true

    /**
     * Only this class writes here; observers get the read-only state below.
     */
    internal val mutableState: MutableStateFlow<CollectionScreenState> = MutableStateFlow(CollectionScreenState.empty)
    val state: StateFlow<CollectionScreenState> = mutableState.asStateFlow()

    /**
     * Starts at 0 and is read when fetchVideo runs, so it must be assigned first.
     */
    var videoId: Long = 0
    /**
     * Stays EMPTY until fetchVideo has awaited the collection request, which is what onScreenTop
     * relies on.
     */
    var collection = VideoCollection.EMPTY

    override fun onScreenTop() {
        // A collection still equal to EMPTY means nothing has loaded yet, so the screen reports a
        // skeleton instead of a view.
        val action = if (collection == VideoCollection.EMPTY) {
            AnalyticsAction.SKELETON
        } else {
            AnalyticsAction.VIEW
        }
        analyticsHelper.trackEventWithDefaultMeta(action, screenContext.urlPath)
    }

    fun fetchVideo() {
        mutableState.update { state ->
            state.copy(
                networkError = NetErrorType.NO_ERROR,
            )
        }

        // Copies the property so the three requests all use the id as it was when the call
        // started.
        val videoId = videoId

        mutableState.update { state ->
            state.copy(isRefreshing = true)
        }

        // update performs an atomic read-modify-write, so the three coroutines can each change
        // their own field without overwriting the others.
        viewModelScope.launch(Dispatchers.IO) {
            val videoDeferred: Deferred<VideoCollection> = async {
                val result = showCasesRepository
                    .getCollection(videoId)
                    .onError {
                        mutableState.update { state ->
                            state.copy(networkError = it)
                        }
                    }
                val response: VideoCollection? = result.data
                val error: Throwable? = result.error
                // Adult-only content is not shown here: the error is tracked with the requested
                // id, and this screen is closed before a channel is opened with that same id.
                if (error is AdultOnlyContentException) {
                    analyticsHelper.trackEvent(
                        AnalyticsAction.ERROR,
                        urlPath = screenContext.urlPath,
                    ) {
                        mapOf("video_id_value" to videoId)
                    }
                    mainRouter.close()
                    mainRouter.openChannelById(videoId)
                    // Cancels this request's own coroutine, so awaiting videoDeferred below throws
                    // instead of returning a value.
                    this.cancel()
                    return@async VideoCollection.EMPTY
                }
                // Only API errors with code 404 or 403 mark the content as not found; any other
                // error falls through to the success path.
                if (result.hasError() && error is ApiException) {
                    when (error.code) {
                        HttpURLConnection.HTTP_NOT_FOUND, HttpURLConnection.HTTP_FORBIDDEN -> {
                            // The not-found flag and its analytics event are handled on the main
                            // dispatcher.
                            withContext(Dispatchers.Main) {
                                mutableState.update { state ->
                                    state.copy(
                                        isContentNotFound = true,
                                    )
                                }
                                analyticsHelper.trackEvent(
                                    AnalyticsAction.ERROR,
                                    urlPath = screenContext.urlPath,
                                ) {
                                    mapOf("video_id_value" to videoId)
                                }
                                this.cancel()
                            }
                            return@async VideoCollection.EMPTY
                        }

                        else -> Unit
                    }
                }
                mutableState.update { state ->
                    state.copy(
                        collection = response!!,
                    )
                }
                return@async response!!
            }
            // Requests the collection's items with a limit of 100; the items replace
            // collectionItems in one update.
            val deferred: Deferred<Unit> = async {
                val response = showCasesRepository
                    .getCollectionContent(videoId, 100)
                    .onError {
                        mutableState.update { state ->
                            state.copy(networkError = it)
                        }
                    }
                    .data

                mutableState.update { state ->
                    state.copy(
                        collectionItems = response.results,
                    )
                }
            }
            // Fetches other collections with the arguments 20 and 0, dropping the one being shown.
            // An error or a count of 0 gives an empty list.
            val otherDeferred: Deferred<Unit> = async {
                val result = showCasesRepository
                    .getCollection(20, 0)
                    .onError {
                        mutableState.update { state ->
                            state.copy(networkError = it)
                        }
                    }
                val response = result.data
                val collections: List<VideoCollection> =
                    if (result.hasError() || response!!.count == 0L) {
                        emptyList()
                    } else {
                        response.results.filter {
                            it.id != videoId
                        }
                    }
                mutableState.update { state ->
                    state.copy(
                        otherCollections = collections,
                    )
                }
            }
            // All three requests already run in parallel; the awaits only decide when the final
            // steps can run, after every request has finished.
            deferred.await()
            otherDeferred.await()
            collection = videoDeferred.await()
            // The path uses the loaded collection's id and slug rather than videoId, for example
            // id 42 with slug "music" gives "/collections/_music_42".
            updateScreenContext(
                SimpleScreenContext(
                    buildCollectionPath(
                        id = collection.id,
                        collectionSlug = collection.slug,
                    )
                )
            )
            analyticsHelper.trackEventWithDefaultMeta(AnalyticsAction.VIEW, screenContext.urlPath)
            mutableState.update { state ->
                state.copy(
                    isRefreshing = false,
                )
            }
        }
    }

    companion object {
        /**
         * A blank slug drops its part but keeps the separator before the id: id 42 with slug ""
         * gives "/collections/_42", and with slug "music" gives "/collections/_music_42".
         */
        fun buildCollectionPath(id: Long, collectionSlug: String): String {
            val slugWithPrefix = if (collectionSlug.isNotBlank()) {
                "_$collectionSlug"
            } else {
                ""
            }
            return "/collections/$slugWithPrefix${"_"}$id"
        }
    }
}
