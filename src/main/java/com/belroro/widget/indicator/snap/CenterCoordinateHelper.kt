package com.belroro.widget.indicator.snap

import android.view.View
import androidx.recyclerview.widget.OrientationHelper

/**
 * [CoordinateHelper] implementation to calculate the center.
 */
internal class CenterCoordinateHelper : CoordinateHelper {

    /**
     * Returns the center coordinate of a view.
     *
     * @param targetView The view.
     *
     * @param helper Helper for calculating positions and dimensions to snap
     * to view center.
     *
     * @return the center coordinate of the view.
     */
    override fun getViewCoordinate(targetView: View, helper: OrientationHelper): Int {
        // Uses decorated bounds, so item decorations count as part of the view. Integer division
        // truncates: start 10 and measurement 101 give 10 + 50 = 60.
        return helper.getDecoratedStart(targetView) +
                (helper.getDecoratedMeasurement(targetView) / 2)
    }

    /**
     * Returns the center coordinate of the RecyclerView to snap to.
     *
     * @param helper Helper for calculating positions and dimensions to snap
     * to view center.
     *
     * @return The center coordinate of the RecyclerView to snap to.
     */
    override fun getReferenceCoordinate(helper: OrientationHelper): Int {
        // Centre of the area inside the padding: startAfterPadding 16 and totalSpace 300 give 166.
        return helper.startAfterPadding + helper.totalSpace / 2
    }
}
