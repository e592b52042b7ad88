/*
 * Sets an oval gradient background from two colours once the view has a nonzero laid-out size.
 * startColor and endColor are read only in onLayout, so changing them shows only after a layout
 * whose bounds changed. The image itself is stretched to the bounds.
 */
package com.belroro.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingMethods
import com.belroro.utils.ShaderUtils

@BindingMethods
class OvalGradientView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    @ColorInt
    var startColor: Int = 0

    @ColorInt
    var endColor: Int = 0

    init {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Unchanged bounds skip the rebuild, so the background is made only when size or position
        // changes.
        if (!changed) {
            return
        }
        val w = right - left
        val h = bottom - top
        // A zero width or height keeps whatever background was set before.
        if (w != 0 && h != 0) {
            val colors = intArrayOf(startColor, endColor)
            background = ShaderUtils.ovalGradient(colors)
        }
    }
}
