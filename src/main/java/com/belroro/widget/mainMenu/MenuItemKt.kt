/*
 * Defines two fixed, ordered lists of menu entries built from app resources, and the JvmName keeps
 * the generated Java class named MenuItemKt.
 */
@file:JvmName("MenuItemKt")

package com.belroro.widget.mainMenu

import com.belroro.R

/**
 * Five entries, in list order: cart, categories, scan, profile, more.
 */
val defaultMenuItems = listOf(MenuItem(R.id.nav_cart, R.drawable.ic_bottom_menu_cart, R.string.app_cart),
    MenuItem(R.id.nav_categories, R.drawable.ic_bottom_menu_categories, R.string.app_categories),
    MenuItem(R.id.nav_scan, R.drawable.ic_bottom_menu_scan_qr_code, R.string.app_scan),
    MenuItem(R.id.nav_profile, R.drawable.ic_bottom_menu_profile_picture, R.string.app_profile),
    MenuItem(R.id.nav_more, R.drawable.ic_bottom_menu_more, R.string.app_more)
)

/**
 * Four entries with categories dropped, and the last keeps the more id and icon but uses the
 * select-language title.
 */
val alternateMenuItems = listOf(MenuItem(R.id.nav_cart, R.drawable.ic_bottom_menu_cart, R.string.app_cart),
    MenuItem(R.id.nav_scan, R.drawable.ic_bottom_menu_scan_qr_code, R.string.app_scan),
    MenuItem(R.id.nav_profile, R.drawable.ic_bottom_menu_profile_picture, R.string.app_profile),
    MenuItem(R.id.nav_more, R.drawable.ic_bottom_menu_more, R.string.select_language)
)
