package com.belroro.widget.binding

import com.belroro.R
import com.belroro.utils.ShaderUtils
import com.belroro.widget.OvalGradientView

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

    /**
     * Two-colour form: startColor at startAlpha fading into endColor at endAlpha, along orientation
     * (top to bottom when null).
     */
    @JvmStatic
    fun setGradient(
        view: View,
        @ColorInt startColor: Int,
        @ColorInt endColor: Int,
        startAlpha: Float,
        endAlpha: Float,
        orientation: GradientDrawable.Orientation?
    ) {
        val start = ColorUtils.setAlphaComponent(startColor, (startAlpha * 255).toInt())
        val end = ColorUtils.setAlphaComponent(endColor, (endAlpha * 255).toInt())
        view.background = GradientDrawable(orientation ?: GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(start, end))
    }

    /**
     * The united sign-in screens bind their loading flag to the oval gradient behind the form:
     * while a request runs the oval turns to the neutral colour, and afterwards it shows the view's
     * own start colour again (the live AuthColumn switches its oval the same way between the
     * neutral and the accent colour).
     */
    @JvmStatic
    fun setLoading(view: OvalGradientView, loading: Boolean) {
        val start = if (loading) NEUTRAL_GRADIENT_COLOR else view.startColor
        view.background = ShaderUtils.ovalGradient(intArrayOf(start, view.endColor))
    }

    /**
     * Gives the oval its normal colour pair, or the highlight pair while highlighted, and redraws
     * it at once.
     */
    @JvmStatic
    fun setGradientColors(
        view: OvalGradientView,
        @ColorInt startColor: Int,
        @ColorInt endColor: Int,
        @ColorInt highlightStartColor: Int,
        @ColorInt highlightEndColor: Int,
        highlighted: Boolean
    ) {
        view.startColor = if (highlighted) highlightStartColor else startColor
        view.endColor = if (highlighted) highlightEndColor else endColor
        view.background = ShaderUtils.ovalGradient(intArrayOf(view.startColor, view.endColor))
    }

    /** The live theme's NeutralGradientColor. */
    private val NEUTRAL_GRADIENT_COLOR = 0xFF2A2A33.toInt()
}
