/*
 * Immutable UI state for the rental purchase details screen, in which every field has an empty or
 * false default so that a blank screen needs no arguments.
 */
package com.belroro.compose.settings.purchases.rent

import com.belroro.entity.PurchaseEntity
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.TariffPrice

data class SettingsPurchasesRentScreenState(
    val data: PurchaseEntity = PurchaseEntity.EMPTY,
    val isRefreshing: Boolean = false,
    val networkError: NetErrorType = NetErrorType.NO_ERROR,
    val periodPrice: TariffPrice = TariffPrice.EMPTY,
    val buttonText: String = "",
    val buttonVisible: Boolean = false,
    val rentDurationMemo: String ="",
    val rentEndTitle: String ="",
    ) {
        companion object {
            /**
             * Shared all-defaults instance, used as the starting value of the view model's state
             * flow.
             */
            val DEFAULT = SettingsPurchasesRentScreenState()
    }
}
