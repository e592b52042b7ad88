package com.belroro.compose.watching

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.SharedFlow

interface WatchingTabItem {

  /**
   * WatchingScreenResolver sorts tabs by this value.
   */
  val order: Int

  @get:StringRes
  val titleRes: Int

  /**
   * Gets true while the pager sits between pages and false once it comes to rest.
   */
  @Composable
  fun Content(scrollState: SharedFlow<Boolean>)
}
