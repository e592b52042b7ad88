package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class PinPadTopConstraint(
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {

    /**
     * Only anchor comes from outside, and every other link uses values read from the scope itself.
     */
    override fun invoke(scope: ConstrainScope) {
        val pinInputs = scope.c

        scope.e.a(pinInputs.d)
        scope.d.b(pinInputs.c)
        scope.f.b(pinInputs.e)
        scope.g.a(anchor)
        scope.b(Dimension.Companion.a())
    }

}
