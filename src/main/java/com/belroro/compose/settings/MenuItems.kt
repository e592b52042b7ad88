/*
 * Defines the settings menu entries, each bound to the URL path that identifies its screen.
 */
package com.belroro.compose.settings

enum class MenuItems (val urlPath : String) {
    MENU_PROFILES("/settings/profiles"),
    MENU_PURCHASES("/settings/purchase"),
    MENU_DOWNLOADS("/settings/downloads"),
    MENU_DEVICES("/settings/devices"),
    MENU_ACCOUNT("/settings/account"),
    MENU_HELP("/settings/support")
}
