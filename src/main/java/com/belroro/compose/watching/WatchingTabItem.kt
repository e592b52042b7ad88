package com.belroro.compose.watching

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableSharedFlow

interface WatchingTabItem {

  /**
   * WatchingScreenResolver sorts tabs by this value.
   */
  val order: Int

  @get:StringRes
  val titleRes: Int

  /**
   * Takes a mutable flow so the tab can emit screen actions.
   */
  @Composable
  fun Content(eventsFlow: MutableSharedFlow<WatchingScreenActions>)
}
