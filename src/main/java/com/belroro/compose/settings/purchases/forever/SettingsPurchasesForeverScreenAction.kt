/*
 * Actions the forever-purchase screen sends to its view model: back, refresh and a content link
 * carrying text.
 */
package com.belroro.compose.settings.purchases.forever

sealed class SettingsPurchasesForeverScreenAction {
    data object OnBackClick : SettingsPurchasesForeverScreenAction()
    data object OnRefresh : SettingsPurchasesForeverScreenAction()
    data class OnGotoContentClick(val text: String) : SettingsPurchasesForeverScreenAction()
}
