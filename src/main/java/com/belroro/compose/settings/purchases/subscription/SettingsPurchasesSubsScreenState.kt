/*
 * Immutable UI state for the subscription screen: the purchase shown, the refresh flag and the
 * network error kind. Empty holds all defaults.
 */
package com.belroro.compose.settings.purchases.subscription

import com.belroro.entity.PurchaseEntity
import com.belroro.repositories.NetErrorType

data class SettingsPurchasesSubsScreenState(
    val data: PurchaseEntity = PurchaseEntity.EMPTY,
    val isRefreshing: Boolean = false,
    val networkError: NetErrorType = NetErrorType.NO_ERROR,
) {
    companion object {
        val Empty = SettingsPurchasesSubsScreenState()
    }
}
