package com.belroro.compose.settings.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belroro.R
import com.belroro.compose.settings.MenuItems

/**
 * The settings menu entries: title, description, optional icon and the analytics path of the
 * screen each opens (the same paths as [MenuItems]).
 */
enum class SettingsMenuItem(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val picture: Int?,
    val urlPath: String,
) {
    PROFILES(R.string.settings_navigation_menu_profiles, R.string.settings_navigation_menu_profiles_desc, null, MenuItems.MENU_PROFILES.urlPath),
    PURCHASES(R.string.settings_navigation_menu_purchases, R.string.settings_navigation_menu_purchases_desc, null, MenuItems.MENU_PURCHASES.urlPath),
    DOWNLOADS(R.string.settings_navigation_menu_downloads, R.string.settings_navigation_menu_downloads_desc, null, MenuItems.MENU_DOWNLOADS.urlPath),
    DEVICES(R.string.settings_navigation_menu_devices, R.string.settings_navigation_menu_devices_desc, null, MenuItems.MENU_DEVICES.urlPath),
    ACCOUNT(R.string.settings_navigation_menu_account, R.string.settings_navigation_menu_account_desc, null, MenuItems.MENU_ACCOUNT.urlPath),
    HELP(R.string.settings_navigation_menu_support, R.string.settings_navigation_menu_support_desc, null, MenuItems.MENU_HELP.urlPath),
    BIND_TV(R.string.settings_navigation_menu_tv, R.string.settings_navigation_menu_tv_desc, R.drawable.ic_bind_tv, "/settings/bindtv"),
}

/** Phones show the profiles above the menu, so the menu starts with purchases. */
val phoneMenuItems: List<SettingsMenuItem> = listOf(
    SettingsMenuItem.PURCHASES,
    SettingsMenuItem.DOWNLOADS,
    SettingsMenuItem.DEVICES,
    SettingsMenuItem.ACCOUNT,
    SettingsMenuItem.HELP,
    SettingsMenuItem.BIND_TV,
)

/** Tablets list every section, profiles first, next to the open pane. */
val tabletMenuItems: List<SettingsMenuItem> = listOf(
    SettingsMenuItem.PROFILES,
    SettingsMenuItem.PURCHASES,
    SettingsMenuItem.DOWNLOADS,
    SettingsMenuItem.DEVICES,
    SettingsMenuItem.ACCOUNT,
    SettingsMenuItem.HELP,
)
