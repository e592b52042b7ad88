// Part of the DivKit stand-in (DivKit is not served by the registry): unit conversions that
// DivKit's copies in this app use when binding views.
package com.yandex.div.core.view2.divs

import android.graphics.Typeface
import android.util.DisplayMetrics
import android.util.TypedValue
import com.yandex.div.core.font.DivTypefaceProvider
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivDimension
import com.yandex.div2.DivFontWeight
import com.yandex.div2.DivSizeUnit

/** [this] dp in pixels. */
fun Long.dpToPx(metrics: DisplayMetrics): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), metrics).toInt()

/** [this] sp in pixels. */
fun Long.spToPx(metrics: DisplayMetrics): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), metrics).toInt()

/** The length in pixels. */
fun DivDimension.toPxF(metrics: DisplayMetrics, resolver: ExpressionResolver): Float {
    val length = value.evaluate(resolver).toFloat()
    return when (unit.evaluate(resolver)) {
        DivSizeUnit.DP -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, length, metrics)
        DivSizeUnit.SP -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, length, metrics)
        DivSizeUnit.PX -> length
    }
}

/** The provider's typeface for this weight. */
fun DivFontWeight.toTypeface(provider: DivTypefaceProvider): Typeface = when (this) {
    DivFontWeight.LIGHT -> provider.light
    DivFontWeight.MEDIUM -> provider.medium
    DivFontWeight.REGULAR -> provider.regular
    DivFontWeight.BOLD -> provider.bold
}
