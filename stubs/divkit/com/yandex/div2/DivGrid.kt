// Stand-in for DivKit's com.yandex.div2.DivGrid (DivKit is not served by the registry): a block
// that lays its items out in [columnCount] columns.
package com.yandex.div2

import com.yandex.div.json.expressions.Expression

class DivGrid(
    @JvmField val columnCount: Expression<Long>,
    @JvmField val items: List<Div>,
    override val width: DivSize,
    override val height: DivSize,
    override val columnSpan: Expression<Long>? = null,
    override val rowSpan: Expression<Long>? = null,
) : DivBase
