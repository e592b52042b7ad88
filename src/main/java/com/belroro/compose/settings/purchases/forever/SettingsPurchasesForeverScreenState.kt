/*
 * Holds what the purchase screen renders: the purchase, the loading flag, the network error, and
 * the content button's label and visibility.
 */
package com.belroro.compose.settings.purchases.forever

import com.belroro.entity.PurchaseEntity
import com.belroro.repositories.NetErrorType

data class SettingsPurchasesForeverScreenState(
    val data: PurchaseEntity = PurchaseEntity.EMPTY,
    val isRefreshing: Boolean = false,
    val networkError: NetErrorType = NetErrorType.NO_ERROR,
    val buttonText: String = "",
    val buttonVisible: Boolean = false,
) {
    companion object {
        /**
         * Starting state: an empty purchase, no error, not refreshing, and a hidden button.
         */
        val initial = SettingsPurchasesForeverScreenState()
    }
}
