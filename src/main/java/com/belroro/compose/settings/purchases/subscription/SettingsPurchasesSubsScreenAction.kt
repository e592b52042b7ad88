/*
 * Sealed set of events that the subscription screen passes to its view model's onAction.
 */
package com.belroro.compose.settings.purchases.subscription

sealed class SettingsPurchasesSubsScreenAction {
    data class OnOpenCurrentManagerClick(val text: String) : SettingsPurchasesSubsScreenAction()
    data object OnBackClick : SettingsPurchasesSubsScreenAction()
    data object OnRefresh : SettingsPurchasesSubsScreenAction()
}
