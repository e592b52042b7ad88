/*
 * Measures and places constraint-layout children through a shared measurer. measure reads
 * layoutState before measuring and dirtyState after it, so Compose observes both and measures
 * again when either one changes. performMeasure fills a placeable map, and the placement block
 * hands that same map to performLayout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

private class FighterCardHorizontalMeasurePolicy(
    private val layoutState: MutableState<Any?>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val dirtyState: MutableState<Any?>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // A new map is created on each pass, so placements from one measurement never carry into
        // the next.
        val layoutInformationReceiver = LinkedHashMap<Measurable, Placeable>()
        layoutState.value

        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            layoutInformationReceiver,
            257,
        )
        dirtyState.value

        // The layout's reported size is exactly the width and height the measurer returned.
        return layout(layoutSize.width, layoutSize.height) {
            // performLayout is an extension of the placement scope, a member of the measurer.
            with(measurer) {
                performLayout(
                    measurables,
                    layoutInformationReceiver,
                )
            }
        }
    }
}
