/*
 * Ordered bottom menu entries for kids profiles (four) and general profiles (five).
 */
package com.belroro.navigation.tab.bottom.menu

import com.belroro.navigation.tab.bottom.menu.BottomMenuTab.*

val kidsTabs = listOf(
    KIDS_HOME, SEARCH, WATCHING, PROFILES
)

val generalTabs = listOf(
    HOME, CATALOGUE, SEARCH, WATCHING, SETTINGS
)
