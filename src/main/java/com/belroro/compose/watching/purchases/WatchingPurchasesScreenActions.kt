/*
 * Defines the user actions the purchases screen can send: tapping an item, visibility and
 * scrolling changes, and a forced refresh.
 */
package com.belroro.compose.watching.purchases

import com.belroro.entity.WatchingPurchaseEntity

sealed interface WatchingPurchasesScreenActions {
    data class ItemClick(val item: WatchingPurchaseEntity): WatchingPurchasesScreenActions

    data class ChangeVisibility(val isVisible: Boolean): WatchingPurchasesScreenActions

    data class Scrolling(val isScrolling: Boolean): WatchingPurchasesScreenActions

    /**
     * Carries no data, so every ForceRefresh is equal.
     */
    data object ForceRefresh: WatchingPurchasesScreenActions
}
