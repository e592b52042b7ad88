package com.yandex.div.core.view2

import com.yandex.div.core.dagger.DivScope
import com.yandex.div.internal.KAssert
import com.yandex.div.internal.core.DivVisitor
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div
import com.yandex.div2.DivSize
import javax.inject.Inject

@DivScope
internal class DivValidator @Inject constructor() : DivVisitor<Boolean>() {

    override fun defaultVisit(data: Div, resolver: ExpressionResolver): Boolean {
        return true
    }

    override fun visit(data: Div.Grid, resolver: ExpressionResolver): Boolean {
        val columnCount = data.value.columnCount.evaluate(resolver).toIntTrunc()
        // For each column, how many more rows it stays occupied by an already placed item
        val columnEndIndices = IntArray(columnCount)
        var matchParentWidthItems = 0
        var matchParentHeightItems = 0

        for (item in data.value.items) {
            // Placement starts at the first column holding the smallest remaining row count. Every
            // count is then lowered by that minimum, floored at 0. For example, [1,2,1] gives
            // index 0 and leaves [0,1,0].
            val firstFreeIndex = (columnEndIndices.minOrNull() ?: 0).let { min ->
                columnEndIndices.indexOf(min).also {
                    for (i in 0 until columnCount)
                        columnEndIndices[i] = maxOf(0, columnEndIndices[i] - min)
                }
            }

            val spanWidth = item.value().columnSpan?.evaluate(resolver)?.toIntTrunc() ?: 1
            val spanHeight = item.value().rowSpan?.evaluate(resolver)?.toIntTrunc() ?: 1

            val nextItemStartIndex = firstFreeIndex + spanWidth
            // An item wider than the columns left from its start fails validation.
            if (nextItemStartIndex > columnCount) {
                return false
            }
            for (i in firstFreeIndex until nextItemStartIndex) {
                // An item that overlaps a column still taken by an earlier item fails validation.
                if (columnEndIndices[i] > 0) {
                    return false
                }
                columnEndIndices[i] = spanHeight
            }

            item.value().run {
                if (width is DivSize.MatchParent) matchParentWidthItems += 1
                if (height is DivSize.MatchParent) matchParentHeightItems += 1
            }
        }

        when {
            // A wrap_content grid fails when every item is match_parent on the same axis. An empty
            // item list also fails here, since 0 equals 0.
            data.value.width is DivSize.WrapContent && matchParentWidthItems == data.value.items.count() -> return false
            data.value.height is DivSize.WrapContent && matchParentHeightItems == data.value.items.count() -> return false
        }

        // The grid is valid only if every column ends on the same row.
        return columnEndIndices.all { it == columnEndIndices.first() }
    }

    fun validate(div: Div, resolver: ExpressionResolver) = visit(div, resolver)

}

// Converts to Int, clamping values outside its range and reporting them
private fun Long.toIntTrunc(): Int {
    // Shifting right by 31 gives 0 or -1 only when the value fits in an Int. For example, 2^31
    // gives 1.
    val high = this shr 31
    if (high != 0L && high != -1L) {
        KAssert.fail { "Unable convert '$this' to Int" }
        return if (this > 0L) Int.MAX_VALUE else Int.MIN_VALUE
    }
    return toInt()
}
