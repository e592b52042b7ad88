package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Constraint block that fills the space between the top and bottom anchors across scope.c; the
 * same Dimension value goes to both scope.b and scope.a.
 */
internal class TabletPortFillConstraint(private val top: ConstraintLayoutBaseScope.HorizontalAnchor,
 private val bottom: ConstraintLayoutBaseScope.HorizontalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        HorizontalAnchorable.a(scope.e, top)
        HorizontalAnchorable.a(scope.g, bottom)
        VerticalAnchorable.b(scope.d,scope.c.c)
        VerticalAnchorable.b(scope.f,scope.c.e)
        scope.b(Dimension.Companion.a())
    scope.a(Dimension.Companion.a())
    }
}
