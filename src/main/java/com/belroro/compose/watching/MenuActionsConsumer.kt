/*
 * Exposes a SharedFlow through which collectors receive the MenuActions values it emits.
 */
package com.belroro.compose.watching

import kotlinx.coroutines.flow.SharedFlow

interface MenuActionsConsumer {
  val actions: SharedFlow<MenuActions>
}
