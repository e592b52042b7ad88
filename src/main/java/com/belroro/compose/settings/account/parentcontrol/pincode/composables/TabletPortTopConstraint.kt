/*
 * Constraint block that centers an element horizontally in the parent and ends it at a horizontal
 * anchor.
 */
package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class TabletPortTopConstraint(private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // Only the bottom is linked vertically, so the element's bottom edge sits on the anchor
        // and its top stays free.
        scope.bottom.linkTo(anchor)
    }
}
