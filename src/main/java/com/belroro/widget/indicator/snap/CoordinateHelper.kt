package com.belroro.widget.indicator.snap

import android.view.View
import androidx.recyclerview.widget.OrientationHelper

/**
 * Interface for classes that calculate coordinates
 */
internal interface CoordinateHelper {
    /** Returns the coordinate of a view. */
    fun getViewCoordinate(targetView: View, helper: OrientationHelper): Int

    /** Returns the target coordinate of the RecyclerView to snap to. */
    fun getReferenceCoordinate(helper: OrientationHelper): Int
}
