package com.belroro.compose.purchase

import com.belroro.compose.purchase.states.PurchaseProductScreenData
import com.belroro.entity.SubsMultiTariffEntity
import com.belroro.repositories.models.HboProductItem

/**
 * What the purchase screen's content reports to PurchaseProductScreen, which handles every case.
 */
sealed interface PurchaseScreenAction {
    data object OnBackClick : PurchaseScreenAction

    /** [data] is the screen data shown when closed; closing the congratulations also ends the purchase flow. */
    data class OnCloseClick(val data: PurchaseProductScreenData) : PurchaseScreenAction

    /** Buys [tariff] of the selected product; [data] is the screen data it was chosen on. */
    data class OnPurchaseClick(val tariff: SubsMultiTariffEntity, val data: PurchaseProductScreenData) : PurchaseScreenAction

    data class OnTariffSelect(val tariff: SubsMultiTariffEntity) : PurchaseScreenAction

    data class OnHboPurchaseClick(val tariff: HboProductItem) : PurchaseScreenAction

    data class OnCongratsContinueClick(val title: String) : PurchaseScreenAction

    /** Opens the HBO site at [siteUrl] after a purchase. */
    data class OnCongratsWatchHboClick(val siteUrl: String) : PurchaseScreenAction

    data object OnOpenSupportClick : PurchaseScreenAction

    data object OnRestorePurchase : PurchaseScreenAction

    data object OnFlexibleTrialToggleSwitch : PurchaseScreenAction

    data object OnGetTrialClick : PurchaseScreenAction
}
