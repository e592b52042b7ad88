/*
 * Pairs a tab item with its URL path; equality and hashing use both fields, as a data class would.
 */
package com.belroro.compose.watching

class WatchingTab(val tabItem: WatchingTabItem, val urlPath: String) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WatchingTab) return false

    if (tabItem != other.tabItem) return false
    if (urlPath != other.urlPath) return false

    return true
  }

  override fun hashCode(): Int {
    // Equal tabs always hash alike, since both hash inputs are the fields that equals compares.
    return 31 * tabItem.hashCode() + urlPath.hashCode()
  }

  override fun toString(): String {
    return "WatchingTab(tabItem=$tabItem, urlPath=$urlPath)"
  }
}
