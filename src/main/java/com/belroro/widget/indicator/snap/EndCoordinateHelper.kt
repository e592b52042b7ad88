package com.belroro.widget.indicator.snap

import android.view.View
import androidx.recyclerview.widget.OrientationHelper

/**
 * [CoordinateHelper] implementation to calculate the end.
 */
internal class EndCoordinateHelper : CoordinateHelper {

    /**
     * Returns the end coordinate of a view.
     *
     * @param targetView The view.
     *
     * @param helper Helper for calculating positions and dimensions to snap
     * to view end.
     *
     * @return the end coordinate of the view.
     */
    override fun getViewCoordinate(targetView: View, helper: OrientationHelper): Int {
        // Far edge including decorations: start 40 and measurement 120 give 160.
        return helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(
            targetView
        )
    }

    /**
    Returns the end coordinate of the RecyclerView to snap to.
     *
     * @param helper Helper for calculating positions and dimensions to snap
     * to view end.
     *
     * @return the end coordinate of the RecyclerView to snap to.
     */
    override fun getReferenceCoordinate(helper: OrientationHelper): Int {
        // Edge just before the end padding, so a snapped view's end lines up with the padded end
        // rather than the raw bounds.
        return helper.endAfterPadding
    }
}
