// Stand-in for DivKit's com.yandex.div2.DivSize (DivKit is not served by the registry): how a
// block is sized along one axis.
package com.yandex.div2

import com.yandex.div.json.expressions.Expression

sealed class DivSize {
    class Fixed(@JvmField val value: Expression<Long>, @JvmField val unit: Expression<DivSizeUnit>) : DivSize()
    class MatchParent : DivSize()
    class WrapContent : DivSize()
}
