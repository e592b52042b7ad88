/*
 * Events the watching screen handles: a wrapped menu action, a tab choice by index, leaving the
 * screen, a page change and back.
 */
package com.belroro.compose.watching

sealed interface WatchingScreenActions {

  data class OnMenuAction(val menuAction: MenuActions) : WatchingScreenActions

  data class OnTabSelect(val index: Int) : WatchingScreenActions

  data object OnLeftScreen : WatchingScreenActions

  data object ChangingPage : WatchingScreenActions

  data object Back : WatchingScreenActions
}
