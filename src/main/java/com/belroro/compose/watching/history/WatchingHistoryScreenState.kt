/*
 * Lists every state the watching-history screen can show, so a when over it must cover all of
 * them: the list, loading, network error, geo error and empty.
 */
package com.belroro.compose.watching.history

import com.belroro.entity.HistoryEntityHolder
import com.belroro.repositories.NetErrorType

sealed interface WatchingHistoryScreenState {
    data class History(
        val items: List<HistoryEntityHolder>,
        val isRefreshing: Boolean = false,
        val selectionMode: Boolean = false
    ) : WatchingHistoryScreenState

    data object Loading : WatchingHistoryScreenState

    /**
     * isRefreshing has no default here, so every network error must state whether a refresh is
     * running.
     */
    data class NetworkError(val errorType: NetErrorType, val isRefreshing: Boolean) : WatchingHistoryScreenState

    data object GeoError : WatchingHistoryScreenState

    data class EmptyList(val isRefreshing: Boolean = false) : WatchingHistoryScreenState
}
