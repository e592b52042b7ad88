/*
 * Constrains a child vertically between two horizontal anchors and horizontally to the parent's
 * start and end.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class PinPadWidthConstraint(
    private val startAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val endAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        val pinInputs = scope.parent

        scope.top.linkTo(startAnchor)
        scope.bottom.linkTo(endAnchor)
        scope.start.linkTo(pinInputs.start)
        scope.end.linkTo(pinInputs.end)

        // Both dimensions fill their constraints, so the child takes the full gap between the two
        // anchors and the parent's full width.
        scope.height = Dimension.fillToConstraints
        scope.width = Dimension.fillToConstraints
    }

}
