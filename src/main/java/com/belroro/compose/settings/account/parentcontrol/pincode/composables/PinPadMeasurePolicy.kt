/*
 * Measures a constraint layout's children through Measurer2 using the given constraint set. It
 * then returns a layout sized to the measured result, whose placement step is a PinPadPlacement.
 * Measure and placement share the measurer, the measurables and one map of placeables, so
 * placement must follow the measure call that filled it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class PinPadMeasurePolicy(
    private val observedState: MutableState<*>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val layoutState: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A new map is made on each pass; performMeasure fills it, and the same instance is handed
        // to placement below.
        val map = linkedMapOf<Measurable, Placeable>()

        // Track state reads for recomposition
        observedState.value

        // Perform measurement
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            map,
            257
        )

        // Track result state reads
        layoutState.value

        // Extract width and height from the measured size
        val width = size.width
        val height = size.height

        // Width and height come straight from the size the measurer returned, not from the
        // incoming constraints.
        return layout(width, height, placementBlock = PinPadPlacement(measurer, measurables, map))
    }
}
