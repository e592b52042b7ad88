/*
 * Layout listener that waits until the view has a size, then sets its background to a radial
 * gradient from startColor to endColor. The gradient is centred on the view's top-left corner, and
 * its radius is a fraction of the view's diagonal.
 */
package com.belroro.widget.binding

import android.graphics.drawable.GradientDrawable
import android.view.View
import kotlin.math.hypot

class CoverRadialGradientLayoutListener(
                                    val view: View,
                                    val radiusFraction: Float,
                                    val startColor: Int,
                                    val endColor: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        _view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Only the first layout is needed: at this point the view's size is known.
        _view.removeOnLayoutChangeListener(this)
        // The radius is a fraction of the diagonal, so a 300x400 view with fraction 0.5 gets 0.5 *
        // 500 = 250 px.
        val radius = radiusFraction * hypot(view.width.toFloat(), view.height.toFloat())
        val gradientDrawable = GradientDrawable(null, intArrayOf(startColor, endColor))
        gradientDrawable.gradientType = GradientDrawable.RADIAL_GRADIENT
        gradientDrawable.gradientRadius = radius
        // Centre coordinates are relative to the bounds, so (0, 0) is the top-left corner.
        gradientDrawable.setGradientCenter(0f, 0f)
        view.background = gradientDrawable
    }

}
