// Stand-in for DivKit's com.yandex.div2.DivBase (DivKit is not served by the registry): the
// properties every block has that DivKit's copies in this app read.
package com.yandex.div2

import com.yandex.div.json.expressions.Expression

interface DivBase {
    /** Columns a block spans inside a grid (null: one). */
    val columnSpan: Expression<Long>?

    /** Rows a block spans inside a grid (null: one). */
    val rowSpan: Expression<Long>?
    val width: DivSize
    val height: DivSize
}
