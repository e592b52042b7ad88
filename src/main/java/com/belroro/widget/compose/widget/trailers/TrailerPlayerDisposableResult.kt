/*
 * Removes the trailer listener from the player when the Compose effect that added it is disposed;
 * a null player is skipped.
 */
package com.belroro.widget.compose.widget.trailers

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player

internal class TrailerPlayerDisposableResult(
  private val player: Player?,
  private val listener: TrailerPlayerListener
) : DisposableEffectResult {
  override fun dispose() {
    player?.removeListener(listener)
  }
}
