/*
 * Reads the given transition's current state anew on each call, as an untyped value.
 */
package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.animation.core.Transition

internal class FighterCardVerticalAnimateDpState(val transition: Transition<*>) : () -> Any? {
    override fun invoke(): Any? = transition.currentState
}
