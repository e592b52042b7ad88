/*
 * Defines the states the purchases screen can show. Every state except Loading carries an
 * isRefreshing flag, so a refresh can run over the content that is already shown.
 */
package com.belroro.compose.watching.purchases

import com.belroro.entity.WatchingPurchaseEntityHolder
import com.belroro.repositories.NetErrorType

sealed interface WatchingPurchasesScreenStates {
    data class Empty(val isRefreshing: Boolean = false): WatchingPurchasesScreenStates

    data class Purchases(
        val entityHolders: List<WatchingPurchaseEntityHolder> = emptyList(),
        val isRefreshing: Boolean = false,
    ): WatchingPurchasesScreenStates

    data class GeoError(val isRefreshing: Boolean = false): WatchingPurchasesScreenStates

    /**
     * Unlike the other states, isRefreshing has no default here, so every caller must pass it.
     */
    data class NetworkError(
        val errorType: NetErrorType,
        val isRefreshing: Boolean,
    ): WatchingPurchasesScreenStates

    data object Loading: WatchingPurchasesScreenStates
}
