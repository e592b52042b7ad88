/*
 * Reads the given transition's target state anew on each call, as an untyped value.
 */
package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.animation.core.Transition

internal class FighterCardVerticalAnimateDpTarget(val transition: Transition<*>) : () -> Any? {
    override fun invoke(): Any? = transition.targetState
}
