@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private class FighterCardHorizontalToggle(
    private val toggleState: MutableState<Any?>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : Function0<Unit> {
    override operator fun invoke() {
        // toggleState must hold a Boolean, or the cast throws before the set is marked dirty.
        toggleState.value = !(toggleState.value as Boolean)
        constraintSet.knownDirty = true
    }
}
