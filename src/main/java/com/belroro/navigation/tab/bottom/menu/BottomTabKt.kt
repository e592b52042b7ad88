/*
 * Converts between BottomTab values and bar positions, with a separate table for kids profiles;
 * tabIndex and tabByIndex share the same tables, so for any mapped tab,
 * tabByIndex(tab.tabIndex(k), k) returns that tab.
 */
package com.belroro.navigation.tab.bottom.menu

/**
 * Any tab outside the chosen table throws IllegalStateException, e.g. CATALOGUE with isKids true.
 */
fun BottomTab.tabIndex(isKids: Boolean) =
    if (isKids) {
        when (this) {
            BottomTab.GENERAL -> 0
            BottomTab.SEARCH -> 1
            BottomTab.WATCHING -> 2
            BottomTab.SETTINGS -> 3
            else -> throw IllegalStateException("Cant resolve tab index of $this for kids profile.")
        }
    } else when (this) {
        BottomTab.GENERAL -> 0
        BottomTab.CATALOGUE -> 1
        BottomTab.SEARCH -> 2
        BottomTab.WATCHING -> 3
        BottomTab.SETTINGS -> 4
        else -> throw IllegalStateException("Cant resolve tab index of $this.")
    }

fun tabByIndex(index: Int, isKids: Boolean) =
    if (isKids) {
        when (index) {
            0 -> BottomTab.GENERAL
            1 -> BottomTab.SEARCH
            2 -> BottomTab.WATCHING
            3 -> BottomTab.SETTINGS
            else -> throw IllegalStateException("Cant resolve tab by index of $index for kids profile.")
        }
    } else {
        // Non-kids positions run 0 to 4, e.g. index 2 gives SEARCH, while kids index 2 gives
        // WATCHING.
        when (index) {
            0 -> BottomTab.GENERAL
            1 -> BottomTab.CATALOGUE
            2 -> BottomTab.SEARCH
            3 -> BottomTab.WATCHING
            4 -> BottomTab.SETTINGS
            else -> throw IllegalStateException("Cant resolve tab index of $index.")
        }
    }
