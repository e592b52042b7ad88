package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.animation.core.Transition

/**
 * Calls transition.currentState afresh on each invocation; nothing is cached here.
 */
internal class FighterCardHorizontalAnimateDp2(
    private val transition: Transition<Boolean>,
) : Function0<Any?> {
    override operator fun invoke(): Any? = transition.currentState
}
