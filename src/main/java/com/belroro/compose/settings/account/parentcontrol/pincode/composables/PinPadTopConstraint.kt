/*
 * Constrains a child to the parent's top, start and end, with its bottom at the given anchor;
 * fillToConstraints makes its height span exactly from the parent's top down to that anchor.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class PinPadTopConstraint(
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        val pinInputs = scope.parent

        scope.top.linkTo(pinInputs.top)
        scope.start.linkTo(pinInputs.start)
        scope.end.linkTo(pinInputs.end)
        scope.bottom.linkTo(anchor)
        scope.height = Dimension.fillToConstraints
    }

}
