package com.belroro.widget.binding

import com.belroro.R

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.core.graphics.ColorUtils

object BindingGradient {

    /**
     * Data binding applies this only when all three attributes are set, since requireAll defaults
     * to true.
     */
    @JvmStatic
    @BindingAdapter(
    	"binding_startGradientColorAlpha",
    	"binding_startGradientOrientation",
        "binding_startGradientColor"
        )
    fun setBackgroundGradient(
        view: View,
        alpha: Float?,
        backgroundGradientOrientation: GradientDrawable.Orientation,  
        @ColorInt color: Int
        ){
        // A null alpha keeps the colour opaque.
        val startColor = ColorUtils.setAlphaComponent(color, ((alpha ?: 1f) * 255).toInt())
        // The end colour always comes from a resource; only the start colour follows the bound
        // values.
        val endColor = ContextCompat.getColor(view.context, R.color.background_accent_color )   
        val backgroundGradient = GradientDrawable(
            backgroundGradientOrientation, intArrayOf(
                startColor, endColor)
        )
        view.background = backgroundGradient
    }

    /**
     * Fills the view's background with color fading along orientation from startAlpha to
     * endAlpha.
     */
    @JvmStatic
    fun setGradient(
        view: View,
        startAlpha: Float,
        orientation: GradientDrawable.Orientation,
        @ColorInt color: Int,
        endAlpha: Float
    ) {
        val startColor = ColorUtils.setAlphaComponent(color, (startAlpha * 255).toInt())
        val endColor = ColorUtils.setAlphaComponent(color, (endAlpha * 255).toInt())
        view.background = GradientDrawable(orientation, intArrayOf(startColor, endColor))
    }
}
