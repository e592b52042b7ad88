package com.belroro.widget.compose.widget.brands.dazn

import androidx.constraintlayout.compose.ConstrainScope

private class FighterCardHorizontalVerticalOnly(
    private val isActive: Boolean,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        // Applies only the vertical anchor; no horizontal link is set here.
        scope.applyVerticalAnchor(isActive)
    }
}

/** The side anchor that isActive picks: the parent's start when true, its end otherwise. */
internal fun ConstrainScope.applyVerticalAnchor(isActive: Boolean) {
    if (isActive) start.linkTo(parent.start) else end.linkTo(parent.end)
}
