package com.belroro.widget.indicator.snap

import android.view.View
import androidx.recyclerview.widget.OrientationHelper

/**
 * Snaps a view's start edge to the start of the RecyclerView's padded area.
 */
internal class StartCoordinateHelper : CoordinateHelper {

    override fun getViewCoordinate(targetView: View, helper: OrientationHelper): Int {
        return helper.getDecoratedStart(targetView)
    }

    override fun getReferenceCoordinate(helper: OrientationHelper): Int {
        return helper.startAfterPadding
    }
}
