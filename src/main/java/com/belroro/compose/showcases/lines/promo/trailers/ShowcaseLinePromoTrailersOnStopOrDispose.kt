/*
 * Effect result for LifecycleStartEffect that sends OnShouldPlay(false) to the view model when the
 * owner stops or the effect is disposed.
 */
package com.belroro.compose.showcases.lines.promo.trailers

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

class ShowcaseLinePromoTrailersOnStopOrDispose(
    scope: LifecycleStartStopEffectScope,
    private val viewModel: ShowcaseLinePromoTrailersViewModel,
) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        viewModel.onAction(ShowcaseLinePromoTrailersActions.OnShouldPlay(false))
    }
}
