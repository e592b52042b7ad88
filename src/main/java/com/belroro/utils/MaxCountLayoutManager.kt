package com.belroro.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class MaxCountLayoutManager(mContext: Context) : LinearLayoutManager(mContext) {

    /** A manager laid out in [orientation] (LinearLayoutManager's HORIZONTAL or VERTICAL). */
    constructor(mContext: Context, orientation: Int, @Suppress("UNUSED_PARAMETER") peek: Float) : this(mContext) {
        this.orientation = orientation
    }

    override fun scrollToPositionWithOffset(position: Int, offset: Int) {
        var offsetCount = offset
        val childPosition = if (childCount == 0) 0 else childCount
        // When the orientation is VERTICAL the offset passed on is always 0; otherwise the
        // caller's offset passes through unchanged.
        if (orientation == VERTICAL) {
            val first = 0f
            offsetCount = (0f * first + first).toInt()
        }
        super.scrollToPositionWithOffset(position, offsetCount)
    }
}
