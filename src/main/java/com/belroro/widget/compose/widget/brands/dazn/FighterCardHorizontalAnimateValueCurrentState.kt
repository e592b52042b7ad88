package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.animation.core.Transition

/**
 * Calls transition.currentState each time it is invoked; no value is stored.
 */
internal class FighterCardHorizontalAnimateValueCurrentState(
    private val transition: Transition<Boolean>,
) : Function0<Any?> {
    override operator fun invoke(): Any? = transition.currentState
}
