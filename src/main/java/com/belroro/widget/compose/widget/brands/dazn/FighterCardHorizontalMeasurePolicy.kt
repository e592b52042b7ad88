package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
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
        // New map each pass, filled while measuring and read again during placement.
        val layoutInformationReceiver = LinkedHashMap<Any?, Any?>()
        // Reading layoutState during measure subscribes this pass to its changes.
        layoutState.value

        val layoutSize = measurer.h(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            layoutInformationReceiver,
            257,
        )
        // Read after measuring, so dirtyState changes also trigger remeasure.
        dirtyState.value

        // Size is packed in a Long, with width high and height low: 0x0000006400000032 gives 100
        // by 50.
        return layout((layoutSize shr 32).toInt(), (layoutSize and 0xffffffffL).toInt()) {
            measurer.g(
                this,
                measurables,
                layoutInformationReceiver,
            )
        }
    }
}
