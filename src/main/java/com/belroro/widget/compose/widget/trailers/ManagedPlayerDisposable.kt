/*
 * Ends the effect by unregistering the lifecycle observer, so later start and stop events no
 * longer create or release players.
 */
package com.belroro.widget.compose.widget.trailers

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class ManagedPlayerDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() = lifecycle.removeObserver(observer)
}
