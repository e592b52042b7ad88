/*
 * Immutable purchases screen state whose defaults give an empty list, no refresh and no network
 * error.
 */
package com.belroro.compose.settings.purchases

import com.belroro.entity.PurchaseEntity
import com.belroro.repositories.NetErrorType

data class SettingsPurchasesScreenState(
    val items: List<PurchaseEntity> = emptyList(),
    val isRefreshing: Boolean = false,
    val networkError: NetErrorType = NetErrorType.NO_ERROR
) {
    companion object {
        /**
         * Shared all-default instance.
         */
        val EMPTY = SettingsPurchasesScreenState()
    }
}
