package com.belroro.navigation.tab.bottom.menu

/**
 * The tabs of the bottom navigation as the routers see them. Unspecified stands for the tab that
 * is selected at the moment.
 */
enum class BottomTab {
    GENERAL,
    CATALOGUE,
    SEARCH,
    WATCHING,
    SETTINGS,
    Unspecified,
}
