package com.belroro.router

/**
 * Names of the navigation stacks and multi-tab models in the graph (the @Named qualifiers that the
 * routers and view models inject them by).
 */
object NavigationConst {
    const val ROOT_STACK_KEY = "RootNavStack"

    const val MULTI_MODEL = "RootMultiTabNavigation"
    const val MULTI_KIDS_MODEL = "RootKidsMultiTabNavigation"
    const val MULTI_PROFILE_MODEL = "RootProfilesMultiTabNavigation"
    const val MULTI_SETTINGS_MODEL = "RootSettingsMultiTabNavigation"

    const val GENERAL_TAB_NAVIGATION_KEY = "GeneralTabNavigation"
    const val CATALOGUE_TAB_NAVIGATION_KEY = "CatalogueTabNavigation"
    const val SEARCH_TAB_NAVIGATION_KEY = "SearchTabNavigation"
    const val WATCHING_TAB_NAVIGATION_KEY = "WatchingTabNavigation"
    const val SETTINGS_TAB_NAVIGATION_KEY = "SettingsTabNavigation"

    const val KIDS_HOME_TAB_NAVIGATION_KEY = "KidsHomeTabNavigation"
    const val KIDS_SEARCH_TAB_NAVIGATION_KEY = "KidsSearchTabNavigation"
    const val KIDS_WATCHING_TAB_NAVIGATION_KEY = "KidsWatchingTabNavigation"
    const val KIDS_SETTINGS_TAB_NAVIGATION_KEY = "KidsSettingsTabNavigation"

    // The sections of the tablet settings screen, one stack each.
    const val SETTINGS_PROFILES_TAB_NAVIGATION_KEY = "SettingsProfilesTabNavigation"
    const val SETTINGS_PURCHASES_TAB_NAVIGATION_KEY = "SettingsPurchasesTabNavigation"
    const val SETTINGS_DOWNLOADS_TAB_NAVIGATION_KEY = "SettingsDownloadsTabNavigation"
    const val SETTINGS_DEVICES_TAB_NAVIGATION_KEY = "SettingsDevicesTabNavigation"
    const val SETTINGS_BIND_TV_TAB_NAVIGATION_KEY = "SettingsBindTvTabNavigation"
    const val SETTINGS_ACCOUNT_TAB_NAVIGATION_KEY = "SettingsAccountTabNavigation"
    const val SETTINGS_HELP_TAB_NAVIGATION_KEY = "SettingsHelpTabNavigation"
}

/** The root stack, as the auth router names it. */
const val NAV_STACK_NAME = NavigationConst.ROOT_STACK_KEY

/** The stack of the player's own screens (settings, subtitles, speed). */
const val PLAYER_NAV_STACK_NAME = "PlayerNavStack"
