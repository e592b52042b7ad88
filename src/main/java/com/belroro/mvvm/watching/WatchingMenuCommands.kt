/*
 * Closed set of menu commands; each data object is a single instance with a readable toString.
 */
package com.belroro.mvvm.watching

sealed class WatchingMenuCommands {
    data object UpdateAccess : WatchingMenuCommands()
    data object SelectDeselectAll : WatchingMenuCommands()
    data object SelectSingle : WatchingMenuCommands()
    data object DeleteAll : WatchingMenuCommands()
    data object Reset : WatchingMenuCommands()
}
