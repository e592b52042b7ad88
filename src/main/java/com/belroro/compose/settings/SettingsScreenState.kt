package com.belroro.compose.settings

import com.belroro.compose.settings.menu.SettingsMenuItem
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.Profile

/**
 * The settings root: the profile picker, the menu and, on tablets, which section is open.
 * selectedIndex is the active profile's position in [profiles] (-1 for none).
 */
data class SettingsScreenState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val netErrorType: NetErrorType = NetErrorType.NO_ERROR,
    val menuItems: List<SettingsMenuItem> = emptyList(),
    val selectedMenu: MenuItems? = null,
    val profiles: List<Profile> = emptyList(),
    val selectedIndex: Int = -1,
    val isGooglePlay: Boolean = false,
    val showSubscription: Boolean = false,
)
