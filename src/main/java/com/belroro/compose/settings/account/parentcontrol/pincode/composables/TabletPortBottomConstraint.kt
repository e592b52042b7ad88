package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/**
 * Horizontal links follow the passed reference rather than the parent, so this element lines up with
 * that reference; vertically it sits between the anchor and the parent.
 */
internal class TabletPortBottomConstraint(private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
             private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(reference.start)
        scope.end.linkTo(reference.end)
    }
}
