/*
 * Lists the user events of the settings screen as cases of one sealed interface, so handlers can
 * match them exhaustively. Object cases carry no data. Class cases carry a tab index, a profile
 * with its position, or a menu item.
 */
package com.belroro.compose.settings

import com.belroro.compose.settings.menu.SettingsMenuItem
import com.belroro.repositories.models.Profile

sealed interface SettingsScreenAction {
    data object Back : SettingsScreenAction
    data object OnDebugClick : SettingsScreenAction
    data object OnChangeProfilesClick : SettingsScreenAction
    data object OnRefresh : SettingsScreenAction
    data class OnTabSelecting(val currentTabIndex: Int) : SettingsScreenAction

    data class OnProfileClick(
        val profile: Profile,
        val index: Int,
    ) : SettingsScreenAction

    data object OnToSubscriptionClick : SettingsScreenAction

    data class OnMenuClick(val item: SettingsMenuItem) : SettingsScreenAction

    data object OnLegalClick : SettingsScreenAction
}
