/*
 * Constrains a child between the given horizontal anchor above and the parent's bottom below.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class PinPadBottomConstraint(
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        val pinInputs = scope.parent

        scope.top.linkTo(anchor)
        scope.bottom.linkTo(pinInputs.bottom)
        // The start and end edges copy the reference's start and end, so the child shares that
        // reference's horizontal span.
        scope.start.linkTo(reference.start)
        scope.end.linkTo(reference.end)
    }
}
