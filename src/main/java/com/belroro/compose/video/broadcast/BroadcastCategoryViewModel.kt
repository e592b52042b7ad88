/*
 * Loads a broadcast category's content and exposes it to the screen as one state flow. A refresh
 * marks the state as refreshing, reads the proxy flag, then fetches the showcase lines and the
 * featured item concurrently; each fetch writes either its own fields or a network error into the
 * shared state. Once both finish, lines that can reload themselves are signalled, refreshing is
 * cleared and a view event is tracked. The slug must be set before refresh is called.
 */
package com.belroro.compose.video.broadcast

import com.belroro.repositories.models.showcases.lines.ShowCaseLineRefreshData
import kotlinx.coroutines.channels.Channel
import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta

import androidx.lifecycle.viewModelScope

import com.belroro.base.BaseViewModel
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.handleError
import com.belroro.repositories.models.showcases.ShowcasesData
import com.belroro.repositories.models.showcases.lines.WithRefreshListener
import com.belroro.router.MainRouter
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BroadcastCategoryViewModel @Inject constructor(
    private val showCasesRepository: ShowCasesRepository,
    val mainRouter: MainRouter,
    private val analytics : AnalyticsHelper
) : BaseViewModel() {


    /**
     * Public and writable, so the screen can copy the slug into the state before the first
     * refresh.
     */
    val mutableState = MutableStateFlow(BroadcastScreenState.EMPTY)
    val state = mutableState.asStateFlow()

    /**
     * Each fetch in refresh reads this value.
     */
    var slug = ""

    fun refresh() {
        // Resetting the error here keeps a failure from an earlier refresh from staying visible
        // while the reload runs.
        mutableState.update {
            it.copy(
                isRefreshing = true,
                networkError = NetErrorType.NO_ERROR
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The proxy check finishes before either fetch starts, so isProxy is written first.
            val isProxy = showCasesRepository.checkForProxy().data
            mutableState.update {
                it.copy(
                    isProxy = isProxy
                )
            }

            // Both fetches run in parallel as children of this coroutine. Each updates only its
            // own fields, and if both fail, whichever error arrives last replaces the other.
            val broadcastPlaylist = async {
                val result = showCasesRepository.getShowcasesBySlug(slug, true)
                result.handleError { error ->
                    mutableState.update {
                        it.copy(
                            networkError = error
                        )
                    }
                }
                // On error the previous lines and name are kept rather than cleared.
                if (!result.hasError()) {
                    val data: ShowcasesData = result.data
                    mutableState.update {
                        it.copy(
                            lines = data.lines,
                            name = data.name
                        )
                    }
                }
            }

            val featuredVideos = async {
                val result = showCasesRepository.getFeatureBySlug(slug)
                result.handleError { error ->
                    mutableState.update {
                        it.copy(
                            networkError = error
                        )
                    }
                }
                if (!result.hasError()) {
                    val data = result.data
                    mutableState.update {
                        it.copy(
                            feature = data
                        )
                    }
                }
            }

            // Awaiting both makes the lines final before they are signalled below, and clears
            // refreshing only after both fetches are done.
            broadcastPlaylist.await()
            featuredVideos.await()

            // Lines that can reload themselves are told to refresh
            mutableState.value.lines.forEach { elem ->
                if (elem is WithRefreshListener<*>) {
                    // trySend never suspends, so if the channel cannot accept the request it is
                    // dropped instead of stalling the refresh.
                    @Suppress("UNCHECKED_CAST")
                    (elem.forceRefresh as Channel<ShowCaseLineRefreshData>).trySend(RefreshRequest)
                }
            }

            mutableState.update {
                it.copy(
                    isRefreshing = false
                )
            }

            // Tracked at the end of every refresh, including ones where a fetch failed, using the
            // screen context's URL path.
            analytics.trackEventWithDefaultMeta(
                AnalyticsAction.VIEW,
                screenContext.urlPath
            )
        }
    }
}

/** Asks a line to load its items again. */
private object RefreshRequest : ShowCaseLineRefreshData
