package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.animation.core.Transition

/**
 * Reads transition.targetState lazily, at each call, not at construction.
 */
internal class FighterCardHorizontalAnimateValueTargetState(
    private val transition: Transition<Boolean>,
) : Function0<Any?> {
    override operator fun invoke(): Any? = transition.targetState
}
