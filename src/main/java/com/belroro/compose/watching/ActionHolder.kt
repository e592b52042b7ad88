/*
 * Lets menu items of any kind expose the MenuActions value they carry.
 */
package com.belroro.compose.watching

interface ActionHolder {
    val actions: MenuActions
}
