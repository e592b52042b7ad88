/*
 * Draws gradient layers over the view's image, picked by the gradient preset of the current
 * AssetLayer. setGradientLayer stores the layer and invalidates. onDraw then rebuilds the shader
 * list from that layer and the measured size on every pass. Each shader is painted over the whole
 * canvas with one shared Paint, in the order it was added. The POSTER_SHADING case also sets the
 * view's height to MATCH_PARENT.
 */
package com.belroro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.databinding.BindingMethods
import com.belroro.R
import com.belroro.repositories.models.AssetGradientPreset
import com.belroro.repositories.models.AssetLayer
import com.belroro.utils.GradientOrientation
import com.belroro.utils.ShaderUtils
import com.belroro.utils.toColorAlpha

@BindingMethods
class LayeredPosterGradientView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    /**
     * Second colour given to every gradient built in onDraw; it is resolved once from resources
     * when the view is built.
     */
    private val baseColor = ContextCompat.getColor(context, R.color.black_400_2)
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Starts as AssetLayer.EMPTY until setGradientLayer is called; onDraw reads only this field to
     * choose its shaders.
     */
    private var layer: AssetLayer = AssetLayer.EMPTY

    override fun onDraw(canvas: Canvas) {
        // The image is drawn first, so every gradient below lands on top of it.
        super.onDraw(canvas)

        val gradientLayer = layer
        val shaderList = ArrayList<Shader>()
        when(gradientLayer.gradientPreset) {
            AssetGradientPreset.POSTER_LAYERED -> {
                // Shadow and corner shadow keep full alpha while the accent is cut to 0.24. The
                // three adds below set the draw order: bottom-to-top shadow, then accent, then the
                // diagonal corner layer.
                val layer0Color = gradientLayer.colors.posterGradientShadowColor.toArgb().toColorAlpha(1.0f)
                val layer01Color = gradientLayer.colors.posterGradientAccentColor.toArgb().toColorAlpha(0.24f)
                val layer1Color = gradientLayer.colors.posterGradientCornerShadowColor.toArgb().toColorAlpha(1.0f)
                shaderList.add(ShaderUtils.layerHorizontalAlphaGradient(layer0Color, baseColor, GradientOrientation.BOTTOM_TOP, null).resize(measuredWidth, measuredHeight))
                shaderList.add(ShaderUtils.layerHorizontalAlphaGradient(layer01Color, baseColor, GradientOrientation.BOTTOM_TOP, null).resize(measuredWidth, measuredHeight))
                shaderList.add(ShaderUtils.layerHorizontalAlphaGradient(layer1Color, baseColor, GradientOrientation.BL_TR, 0.3f).resize(measuredWidth, measuredHeight))
            }
            AssetGradientPreset.POSTER_SHADING -> {
                // Reassigning layoutParams makes the new height take effect on a later layout
                // pass, and this runs on every draw while the preset is POSTER_SHADING.
                val params = layoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams = params
                val layerColor = gradientLayer.colors.posterGradientShadowColor.toArgb().toColorAlpha(0.4f)
                shaderList.add(ShaderUtils.layerHorizontalAlphaGradient(layerColor, baseColor, GradientOrientation.LEFT_RIGHT, 0.3f).resize(measuredWidth, measuredHeight))
            }
            else -> {}
        }

        // An empty list, as for any other preset, leaves only the image drawn.
        shaderList.forEach { shader ->
            paint.shader = shader
            canvas.drawPaint(paint)
        }
    }

    /**
     * invalidate schedules onDraw, so the new layer shows on the next frame.
     */
    fun setGradientLayer(gradientLayer: AssetLayer) {
        layer = gradientLayer
        invalidate()
    }

    companion object
}
