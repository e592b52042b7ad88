/*
 * Lists the user events the watching-history screen can send: a tap or long tap on an entry, a
 * forced refresh, scroll state and visibility changes.
 */
package com.belroro.compose.watching.history

import com.belroro.entity.HistoryEntity

sealed interface WatchingHistoryScreenActions {
    data class ItemClick(val item: HistoryEntity) : WatchingHistoryScreenActions
    data object ForceRefresh : WatchingHistoryScreenActions
    data class Scrolling(val isScrolling: Boolean) : WatchingHistoryScreenActions
    data class ChangeVisibility(val isVisible: Boolean) : WatchingHistoryScreenActions
    data class ItemLongClick(val item: HistoryEntity) : WatchingHistoryScreenActions
}
