/*
 * Draws a ConstraintLayout whose top-left corner is cut away by a thin triangle, angled by the
 * topClippedDegrees attribute. The tangent of that angle is computed once in init. onSizeChanged
 * turns it into a triangle path for the current size. Both draw and dispatchDraw render into an
 * offscreen layer, erase that triangle with a CLEAR paint and then composite the result.
 */
package com.belroro.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belroro.R

class TopClippedConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(
    context,
    attrs,
    DEFAULT_STYLE,
) {
    /**
     * Empty until the first onSizeChanged, so nothing is cleared before the view has a size.
     */
    private val clipPath = Path()
    private val clipSlope: Float

    /**
     * A paint used to clear the clipped top area using [PorterDuffXfermode]
     */
    private val clearPaint: Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, android.R.color.transparent)
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

    init {
        // Render into a hardware layer for the CLEAR xfermode
        setLayerType(
            View.LAYER_TYPE_HARDWARE,
            null,
        )

        // Get app customized values
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.TopClippedConstraintLayout,
        )

        // Degrees become a slope: the default of 2 degrees gives tan of about 0.0349, the drop per
        // pixel of height used by the path.
        clipSlope =
            try {
                Math.tan(
                    Math.toRadians(
                        a.getFloat(R.styleable.TopClippedConstraintLayout_topClippedDegrees, 2F)
                            .toDouble()
                    )
                ).toFloat()
            } finally {
                a.recycle()
            }
    }

    /**
     * Wrapping both entry points clears the triangle whether the framework calls draw or goes
     * straight to dispatchDraw.
     */
    override fun dispatchDraw(canvas: Canvas) =
        drawClipped(canvas) {
            super.dispatchDraw(it)
        }

    override fun draw(canvas: Canvas) =
        drawClipped(canvas) {
            super.draw(it)
        }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        super.onSizeChanged(
            w,
            h,
            oldw,
            oldh,
        )
        clipPath.apply {
            reset()
            moveTo(0F, 0F)
            lineTo(w.toFloat(), 0F)
            // The triangle runs from the top-right corner down to the left edge at h times the
            // slope. For h = 600 and 2 degrees, that point is about 21 px down.
            lineTo(0F, h * clipSlope)
            lineTo(0F, 0F)
            close()
        }
    }

    private fun drawClipped(
        canvas: Canvas,
        drawAction: (Canvas) -> Unit,
    ) {
        // The offscreen layer limits CLEAR to this view's own pixels; restoreToCount then
        // composites the layer with the cut area left transparent.
        val saved =
            canvas.saveLayer(
                RectF(
                    0F,
                    0F,
                    width.toFloat(),
                    height.toFloat(),
                ),
                null,
            )

        drawAction(canvas)
        canvas.drawPath(
            clipPath,
            clearPaint,
        )
        canvas.restoreToCount(saved)
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
