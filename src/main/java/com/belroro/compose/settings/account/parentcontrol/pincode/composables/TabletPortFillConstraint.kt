package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block that fills the space between the top and bottom anchors across the parent; the
 * same Dimension value goes to both height and width.
 */
internal class TabletPortFillConstraint(private val top: ConstraintLayoutBaseScope.HorizontalAnchor,
 private val bottom: ConstraintLayoutBaseScope.HorizontalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(top)
        scope.bottom.linkTo(bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.height = Dimension.fillToConstraints
    scope.width = Dimension.fillToConstraints
    }
}
