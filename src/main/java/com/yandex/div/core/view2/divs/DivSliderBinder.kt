/*
 * Builds a slider text style from a DivSlider text style by evaluating each expression against the
 * resolver and converting the font size and offsets to pixels.
 */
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
    val size = fontSize.evaluate(resolver).toLong()
    val unit = fontSizeUnit.evaluate(resolver)
    // The unit picks the conversion, PX passes the evaluated size through unchanged, and the
    // result becomes a Float only after the when.
    val fontSize = when (unit) {
        DivSizeUnit.DP -> size.dpToPx(metrics)
        DivSizeUnit.SP -> size.spToPx(metrics)
        DivSizeUnit.PX -> size
    }.toFloat()

    val fontWeight = this.fontWeight.evaluate(resolver)
    // The evaluated weight goes through the provider, so the provider decides which typeface backs
    // each weight.
    val typeface = fontWeight.toTypeface(typefaceProvider)

    // With no offset, the offset falls back to 0f.
    val x = offset?.x?.toPxF(metrics, resolver) ?: 0f
    val y = offset?.y?.toPxF(metrics, resolver) ?: 0f

    val textColor = this.textColor.evaluate(resolver)
    // Argument order is size, typeface, x offset, y offset, then colour.
    return SliderTextStyle(fontSize, typeface, x, y, textColor)
}
