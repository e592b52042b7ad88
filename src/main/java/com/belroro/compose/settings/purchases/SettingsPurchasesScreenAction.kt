/*
 * A closed set of user actions that the content sends to the view model; the two click actions
 * carry the PurchaseEntity that was tapped.
 */
package com.belroro.compose.settings.purchases

import com.belroro.entity.PurchaseEntity

sealed class SettingsPurchasesScreenAction {

    data object OnBackClick : SettingsPurchasesScreenAction()

    data object OnRefresh : SettingsPurchasesScreenAction()

    data class OnPurchaseClick(val entity: PurchaseEntity) : SettingsPurchasesScreenAction()

    data class OnActivePurchaseClick(val entity: PurchaseEntity) : SettingsPurchasesScreenAction()
}
