/*
 * Enum of the bottom menu entries, each pairing a string resource for its label with a drawable
 * resource for its icon; the lists in BottomMenuTabKt pick which entries show for kids and general
 * profiles.
 */
package com.belroro.navigation.tab.bottom.menu

import com.belroro.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class BottomMenuTab(
    @StringRes val title: Int,
    @DrawableRes val icon: Int
) {
    HOME(
        title = R.string.home_page,
        icon = R.drawable.black_box_icon
    ),
    /**
     * Same label and icon as HOME, so only the entry itself tells the two apart.
     */
    KIDS_HOME(
        title = R.string.home_page,
        icon = R.drawable.black_box_icon
    ),
    CATALOGUE(
        title = R.string.catalogue,
        icon = R.drawable.white_foreground_icon
    ),
    SEARCH(
        title = R.string.search,
        icon = R.drawable.icon_search
    ),
    WATCHING(
        title = R.string.watching,
        icon = R.drawable.icon_watching_placeholder
    ),
    SETTINGS(
        title = R.string.settings,
        icon = R.drawable.icon_settings_cog
    ),
    PROFILES(
        title = R.string.profiles,
        icon = R.drawable.icon_settings_cog
    )
}
