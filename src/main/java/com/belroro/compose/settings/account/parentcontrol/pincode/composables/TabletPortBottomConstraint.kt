package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Horizontal links follow the passed reference rather than scope.c, so this element lines up with
 * that reference; vertically it sits between the anchor and scope.c.
 */
internal class TabletPortBottomConstraint(private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
             private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        HorizontalAnchorable.a(scope.e,anchor)
        HorizontalAnchorable.a(scope.g,scope.c.f)
        VerticalAnchorable.b(scope.d, reference.c)
        VerticalAnchorable.b(scope.f, reference.e)
    }
}
