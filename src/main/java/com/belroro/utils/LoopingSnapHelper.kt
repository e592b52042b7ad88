/*
 * Keeps LinearSnapHelper's snapping but never chooses a target position for a fling.
 */
package com.belroro.utils

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class LoopingSnapHelper : LinearSnapHelper() {

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager?,
        velocityX: Int,
        velocityY: Int
    ): Int {
        // -1 is RecyclerView.NO_POSITION.
        return -1
    }
}
