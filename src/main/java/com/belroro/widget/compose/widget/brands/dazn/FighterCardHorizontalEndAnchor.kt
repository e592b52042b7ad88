package com.belroro.widget.compose.widget.brands.dazn

import androidx.constraintlayout.compose.ConstrainScope

private class FighterCardHorizontalEndAnchor(
    private val isActive: Boolean,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        // Counterpart of the start anchor: links the bottom to the parent's bottom instead.
        scope.bottom.linkTo(scope.parent.bottom)

        scope.applyVerticalAnchor(isActive)
    }
}
