package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Both outer anchors come from the caller, and the same Dimension value is applied through two
 * separate scope calls.
 */
internal class PinPadWidthConstraint(
    private val startAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val endAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        val pinInputs = scope.c

        scope.e.a(startAnchor)
        scope.g.a(endAnchor)
        scope.d.b(pinInputs.c)
        scope.f.b(pinInputs.e)

        scope.b(Dimension.Companion.a())
        scope.a(Dimension.Companion.a())
    }

}
