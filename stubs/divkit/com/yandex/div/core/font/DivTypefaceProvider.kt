// Stand-in for DivKit's com.yandex.div.core.font.DivTypefaceProvider (DivKit is not served by the
// registry): the typefaces a host app gives DivKit, one per weight.
package com.yandex.div.core.font

import android.graphics.Typeface

interface DivTypefaceProvider {
    val regular: Typeface
    val medium: Typeface
    val light: Typeface
    val bold: Typeface
}
