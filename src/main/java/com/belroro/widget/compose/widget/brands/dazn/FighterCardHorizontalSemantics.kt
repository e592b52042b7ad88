/*
 * A semantics callback that publishes the constraint-layout measurer as design information; the
 * file suppresses visibility errors to reach designInfoProvider and Measurer2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

private class FighterCardHorizontalSemantics(
    private val measurer: Measurer2,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        // Publishes the measurer as the design-info provider; adds no other properties.
        semantics.designInfoProvider = measurer
    }
}
