package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.animation.core.Transition

/**
 * Same read as the first Dp lambda: transition.targetState per call.
 */
internal class FighterCardHorizontalAnimateDp3(
    private val transition: Transition<Boolean>,
) : Function0<Any?> {
    override operator fun invoke(): Any? = transition.targetState
}
