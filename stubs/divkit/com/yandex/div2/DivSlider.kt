// Stand-in for DivKit's com.yandex.div2.DivSlider (DivKit is not served by the registry): only the
// text style of a slider's value labels.
package com.yandex.div2

import com.yandex.div.json.expressions.Expression

class DivSlider {
    class TextStyle(
        @JvmField val fontSize: Expression<Long>,
        @JvmField val fontSizeUnit: Expression<DivSizeUnit>,
        @JvmField val fontWeight: Expression<DivFontWeight>,
        @JvmField val offset: DivPoint?,
        @JvmField val textColor: Expression<Int>,
    )
}
