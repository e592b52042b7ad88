/*
 * Pins a child to the parent's top, plus one side anchor.
 */
package com.belroro.widget.compose.widget.brands.dazn

import androidx.constraintlayout.compose.ConstrainScope

private class FighterCardHorizontalStartAnchor(
    private val isActive: Boolean,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)

        // When isActive is true, start links to the parent's start; otherwise end links to the
        // parent's end.
        scope.applyVerticalAnchor(isActive)
    }
}
