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
import java.util.LinkedHashMap

/**
 * Measure policy that reads two State objects so a change to either triggers a new measure.
 */
internal class TabletPortMeasurePolicy(private val measureRevision: MutableState<*>, private val measurer: Measurer2,
                 private val constraintSet: ConstraintSetForInlineDsl, private val placementRevision: MutableState<*>) : MeasurePolicy {
    override fun MeasureScope.measure(
        list: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map per pass, handed to both performMeasure and the placement block so they share the
        // same instance.
        val map = LinkedHashMap<Measurable, Placeable>()
       // Read tracked State so we will measure again on changes (like DSL changes)
        measureRevision.value
        val h = measurer.performMeasure(constraints, layoutDirection, constraintSet, list, map,257)
        // Read here as well, so a change to this state also brings a new measure and placement.
        placementRevision.value
        // High 32 bits hold the width, low 32 bits the height; for example 0x00000190000000C8
        // gives 400 by 200.
        return layout(h.width, h.height, placementBlock = TabletPortPlacementLambda(measurer, list, map))
    }
}
