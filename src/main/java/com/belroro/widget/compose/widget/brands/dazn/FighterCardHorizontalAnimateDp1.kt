package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.animation.core.Transition

/**
 * Reads transition.targetState on every call instead of capturing it once.
 */
internal class FighterCardHorizontalAnimateDp1(
    private val transition: Transition<Boolean>,
) : Function0<Any?> {
    /**
     * The read runs at invocation time, so callers see the current value.
     */
    override operator fun invoke(): Any? = transition.targetState
}
