/*
 * Intents the rent screen sends to its view model. OnGotoContentClick carries the clicked button's
 * text.
 */
package com.belroro.compose.settings.purchases.rent

sealed class SettingsPurchasesRentScreenAction {
    data class OnGotoContentClick(val text: String) : SettingsPurchasesRentScreenAction()

    data object OnBackClick : SettingsPurchasesRentScreenAction()

    data object OnRefresh : SettingsPurchasesRentScreenAction()
}
