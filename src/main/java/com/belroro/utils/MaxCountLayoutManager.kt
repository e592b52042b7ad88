package com.belroro.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class MaxCountLayoutManager(mContext: Context) : LinearLayoutManager(mContext) {

    override fun y0(position: Int, offset: Int) {
        var offsetCount = offset
        val childPosition = if (v() == 0) 0 else v()
        // When p equals VERTICAL the offset passed on is always 0; otherwise the caller's offset
        // passes through unchanged.
        if (p == VERTICAL) {
            val first = 0f
            offsetCount = (0f * first + first).toInt()
        }
        super.y0(position, offsetCount)
    }
}
