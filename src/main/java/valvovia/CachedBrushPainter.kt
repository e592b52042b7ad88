/*
 * Paints with a shader that subclasses build for a given size, and keeps the last shader until the
 * size changes. applyTo rebuilds the cached holder only when it is missing or the size differs,
 * and it drops the holder when the size is unspecified. It then pushes the default color, the
 * cached shader and the requested alpha onto the DrawContext, and sets each one only when it
 * differs from the paint's current value.
 */
package valvovia

import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.ui.graphics.drawscope.DrawContext

public abstract class CachedBrushPainter : FontFamilyHolder() {
    public var brushCache: DensityAdapter? = null
    /**
     * This is the size the current shader was built for. It starts at the same constant that an
     * unspecified size resets it to.
     */
    public var cachedSize: Long = 9205357640488583168L

    public abstract fun createShader(size: Long): Shader

    public final override fun applyTo(
        alpha: Float,
        size: Long,
        colorFilter: DrawContext
    ) {
        val fillPaint = colorFilter.paint as Paint?

        var currentCache = this.brushCache
        // With a holder present and an equal size, shader creation is skipped entirely.
        if (currentCache == null || !PlayerState2.areSizesEqual(this.cachedSize, size)) {
            if (PlayerState2.isUnspecified(size)) {
                this.brushCache = null
                this.cachedSize = 9205357640488583168L
                currentCache = null
            } else {
                currentCache = this.brushCache
                if (currentCache == null) {
                    // The holder is made once and reused, and later size changes only replace its
                    // c field.
                    currentCache = DensityAdapter(21, false)
                    this.brushCache = currentCache
                }
                val newShader = createShader(size)
                currentCache.c = newShader
                this.brushCache = currentCache
                this.cachedSize = size
            }
        }

        // The paint is asserted non-null, so a DrawContext whose paint is null throws here.
        val paintColor = Delay.colorToLong(fillPaint!!.color)
        if (!ColorComparator.areEqual(paintColor, ColorAlpha.DEFAULT)) {
            colorFilter.setColor(ColorAlpha.DEFAULT)
        }

        // When the cache was cleared, the shader is set to null so no earlier shader stays on the
        // paint.
        if (colorFilter.shader as Shader? != (if (currentCache != null) currentCache.c as Shader? else null)) {
            colorFilter.setShader((if (currentCache != null) currentCache.c as Shader? else null))
        }

        // Paint alpha is an int from 0 to 255 and is scaled to the 0..1 range. For example, 128
        // gives about 0.502, so a requested 0.5 still calls setAlpha.
        val currentAlpha = fillPaint.alpha / 255.0f
        if (currentAlpha != alpha) {
            colorFilter.setAlpha(alpha)
        }
    }
}
