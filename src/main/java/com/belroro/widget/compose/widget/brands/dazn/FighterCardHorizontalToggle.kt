package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private class FighterCardHorizontalToggle(
    private val toggleState: MutableState<Any?>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : Function0<Unit> {
    override operator fun invoke() {
        // toggleState must hold a Boolean, or the cast throws before constraintSet.e is set.
        toggleState.value = !(toggleState.value as Boolean)
        constraintSet.e = true
    }
}
