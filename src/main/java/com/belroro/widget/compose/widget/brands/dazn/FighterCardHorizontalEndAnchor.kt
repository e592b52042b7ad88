package com.belroro.widget.compose.widget.brands.dazn

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable

private class FighterCardHorizontalEndAnchor(
    private val isActive: Boolean,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        // Counterpart of the start anchor: links scope.g to scope.c.f instead.
        HorizontalAnchorable.a(scope.g, scope.c.f)

        scope.applyVerticalAnchor(isActive)
    }
}
