/*
 * Binding adapter that paints a view's background with an even mix of two colours, each given its
 * own alpha from a fraction.
 */
package com.belroro.widget.binding

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.core.graphics.ColorUtils
import androidx.databinding.BindingAdapter

object BindingColors {

   @JvmStatic
    @BindingAdapter("binding_blendedBackgroundColor")
    fun setBlendedBackgroundColor(
        view: View,
        @ColorInt startColor: Int,
        @ColorInt endColor: Int,
        @FloatRange startFraction: Float,
        @FloatRange endFraction: Float
    ) {
        // Fractions scale to alpha 0..255, so 0.5 gives 127; blendARGB at 0.5 then averages every
        // channel, alpha included.
        view.setBackgroundColor(
            ColorUtils.blendARGB(
                ColorUtils.setAlphaComponent(startColor, (startFraction * 255).toInt()),
                ColorUtils.setAlphaComponent(endColor, (endFraction * 255).toInt()),
                0.5f
            )
        )
    }
}
