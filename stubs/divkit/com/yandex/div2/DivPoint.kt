// Stand-in for DivKit's com.yandex.div2.DivPoint and DivDimension (DivKit is not served by the
// registry): an offset given as two lengths.
package com.yandex.div2

import com.yandex.div.json.expressions.Expression

class DivDimension(@JvmField val unit: Expression<DivSizeUnit>, @JvmField val value: Expression<Double>)

class DivPoint(@JvmField val x: DivDimension, @JvmField val y: DivDimension)
