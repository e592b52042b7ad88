package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.animation.core.Transition

/**
 * Mirrors the second Dp lambda: each call invokes transition.currentState anew.
 */
internal class FighterCardHorizontalAnimateDp4(
    private val transition: Transition<Boolean>,
) : Function0<Any?> {
    override operator fun invoke(): Any? = transition.currentState
}
