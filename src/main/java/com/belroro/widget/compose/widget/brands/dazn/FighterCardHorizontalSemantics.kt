package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.a

private class FighterCardHorizontalSemantics(
    private val measurer: Measurer2,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        // Forwards the receiver and measurer to a; adds no properties itself.
        semantics.a(measurer)
    }
}
