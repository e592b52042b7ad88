// Stand-in for DivKit's com.yandex.div.internal.widget.slider.SliderTextStyle (DivKit is not served
// by the registry): how a slider draws its value labels, sizes in pixels.
package com.yandex.div.internal.widget.slider

import android.graphics.Typeface

data class SliderTextStyle(
    val fontSize: Float,
    val fontWeight: Typeface,
    val offsetX: Float,
    val offsetY: Float,
    val textColor: Int,
)
