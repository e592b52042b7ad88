/*
 * Placement step of a constraint layout pass: it places the measured children through the measurer
 * during the layout phase.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

internal class TabletPortPlacementLambda(private val measurer: Measurer2, private val placeables: List<Measurable>,
          private val map: LinkedHashMap<Measurable, Placeable>) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // map must be the instance that performMeasure filled in the same measure pass, as
        // TabletPortMeasurePolicy passes it, so each child finds its placeable.
        with(measurer) { scope.performLayout(placeables, map) }
    }
}
