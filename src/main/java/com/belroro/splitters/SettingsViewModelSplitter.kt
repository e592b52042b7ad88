/*
 * Declares an interface with no members, implemented by SettingsViewModelSplitterImpl.
 */
package com.belroro.splitters

interface SettingsViewModelSplitter
