/*
 * Closed set of menu actions as singleton data objects, so each compares by identity and prints
 * its own name.
 */
package com.belroro.compose.watching

sealed interface MenuActions {

  data object Back : MenuActions

  data object Delete : MenuActions

  data object DeleteAll : MenuActions

  data object DeleteSelection : MenuActions

  data object ClearSelection : MenuActions

  data object SelectAll : MenuActions

  data object UpdateAccess : MenuActions
}
