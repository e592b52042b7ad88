package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Constraint block whose only input is the anchor given at construction, so each different anchor
 * needs its own instance.
 */
internal class TabletPortTopConstraint(private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        VerticalAnchorable.b(scope.d, scope.c.c)
        VerticalAnchorable.b(scope.f, scope.c.e)
        HorizontalAnchorable.a(scope.g, anchor)
    }
}
