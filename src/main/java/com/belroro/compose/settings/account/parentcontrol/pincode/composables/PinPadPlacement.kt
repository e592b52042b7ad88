/*
 * Places children by delegating to Measurer2.performLayout with the measurables and placeable map
 * gathered during measurement, so it must run after the matching measure pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belroro.compose.settings.account.parentcontrol.pincode.composables

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

import java.util.LinkedHashMap

internal class PinPadPlacement(
    private val measurer: Measurer2,
    private val list: List<Measurable>,
    private val map: LinkedHashMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(list, map) }
    }
}
