/*
 * Grid layout manager that recalculates its span count before each layout, so that every column
 * gets about columnWidth pixels of the space available.
 */
package com.belroro.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class GridAutoFitLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    var columnWidth: Int = 0
    /**
     * Set by callers together with columnWidth; the next onLayoutChildren reads the flag and then
     * clears it.
     */
    var columnWidthChanged = false
    var sizeChanged = false
    private var lastWidth: Int = 0

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        val width = width
        val height = height

        // Any width change, including the first layout from 0, forces the span count to be
        // recalculated.
        if (width != lastWidth) {
            sizeChanged = true
            lastWidth = width
        }

        if (columnWidthChanged && columnWidth > 0 && width > 0 && height > 0 || sizeChanged) {
            val totalSpace = if (orientation == VERTICAL) width - paddingRight - paddingLeft else height - paddingTop - paddingBottom
            // For example, a width of 1000 with 20 padding on each side and a columnWidth of 300
            // gives 960 / 300 = 3 spans. When the space is narrower than one column, the count
            // stays at 1.
            val spanCount = max(MINIMALL_COLUMN_COUNT, totalSpace / columnWidth)
            setSpanCount(spanCount)

            columnWidthChanged = false
            sizeChanged = false
        }

        super.onLayoutChildren(recycler, state)
    }

    companion object {
        private const val MINIMALL_COLUMN_COUNT = 1
    }
}
