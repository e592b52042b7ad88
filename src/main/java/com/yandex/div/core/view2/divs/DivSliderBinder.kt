package com.yandex.div.core.view2.divs

import android.util.DisplayMetrics
import com.yandex.div.core.font.DivTypefaceProvider
import com.yandex.div.internal.widget.slider.SliderTextStyle
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivSizeUnit
import com.yandex.div2.DivSlider

/**
 * Converts [DivSlider.TextStyle] to [SliderTextStyle].
 */
fun DivSlider.TextStyle.toSliderTextStyle(
    metrics: DisplayMetrics,
    typefaceProvider: DivTypefaceProvider,
    resolver: ExpressionResolver
): SliderTextStyle {
    val size = a.a(resolver).toLong()
    val unit = b.a(resolver)
    // The when covers every DivSizeUnit, so it needs no else branch. PX sizes are already in
    // pixels and pass through unchanged.
    val fontSize = when (unit) {
        DivSizeUnit.DP -> t(size, metrics)
        DivSizeUnit.SP -> P(size, metrics)
        DivSizeUnit.PX -> size
    }.toFloat()

    val fontWeight = this.c.a(resolver)
    val typeface = fontWeight.C(typefaceProvider)

    // With no d, or no a or b inside it, the offset falls back to 0f.
    val x = d?.a?.V(metrics, resolver) ?: 0f
    val y = d?.b?.V(metrics, resolver) ?: 0f

    val textColor = this.e.a(resolver)
    return SliderTextStyle(fontSize, typeface, x, y, textColor)
}
