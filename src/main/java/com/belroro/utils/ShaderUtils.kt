package com.belroro.utils

import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import androidx.core.graphics.ColorUtils

/**
 * Direction of a linear gradient over a view: from the first named edge or corner (where the
 * colour is solid) to the second.
 */
enum class GradientOrientation {
    BOTTOM_TOP,
    LEFT_RIGHT,

    /** From the bottom-left corner to the top-right corner. */
    BL_TR,
}

/**
 * This colour with its alpha replaced by [alpha] (0 clear, 1 opaque); 0.24 gives an alpha of 61.
 */
fun Int.toColorAlpha(alpha: Float): Int =
    ColorUtils.setAlphaComponent(this, (alpha.coerceIn(0f, 1f) * 255).toInt())

object ShaderUtils {

    class LinearGradientFactory : ShapeDrawable.ShaderFactory() {

        override fun resize(width: Int, height: Int): Shader {
            throw NullPointerException()
        }

    }

    class RadialShaderFactory :
        ShapeDrawable.ShaderFactory() {

        override fun resize(width: Int, height: Int): Shader {
            minOf(width, height)
            // The ratio is computed in floating point. A 300x200 size gives 1.5 and takes this
            // branch, while equal sides give 1.0 and skip it. A height of 0 with a positive width
            // gives Infinity and also takes it.
            if (width.toFloat() / height > 1f) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * An oval filled with a radial gradient from colors[0] at the centre to the last colour at the
     * edge, sized to the bounds it is drawn in.
     */
    fun ovalGradient(colors: IntArray): Drawable {
        return ShapeDrawable(OvalShape()).apply {
            shaderFactory = object : ShapeDrawable.ShaderFactory() {
                override fun resize(width: Int, height: Int): Shader {
                    val radius = maxOf(width, height) / 2f
                    return RadialGradient(width / 2f, height / 2f, maxOf(radius, 1f), colors, null, Shader.TileMode.CLAMP)
                }
            }
        }
    }

    /**
     * A linear gradient along [orientation] from [color] to a clear [baseColor], which is reached
     * at [stop] (a fraction of the length; null means the far edge) and held beyond it.
     */
    fun layerHorizontalAlphaGradient(
        color: Int,
        baseColor: Int,
        orientation: GradientOrientation,
        stop: Float?,
    ): ShapeDrawable.ShaderFactory = object : ShapeDrawable.ShaderFactory() {
        override fun resize(width: Int, height: Int): Shader {
            val w = width.toFloat()
            val h = height.toFloat()
            val (x0, y0, x1, y1) = when (orientation) {
                GradientOrientation.BOTTOM_TOP -> listOf(0f, h, 0f, 0f)
                GradientOrientation.LEFT_RIGHT -> listOf(0f, 0f, w, 0f)
                GradientOrientation.BL_TR -> listOf(0f, h, w, 0f)
            }
            return LinearGradient(
                x0, y0, x1, y1,
                intArrayOf(color, baseColor.toColorAlpha(0f)),
                floatArrayOf(0f, stop ?: 1f),
                Shader.TileMode.CLAMP,
            )
        }
    }
}
