/*
 * Declares a drawing interface built on Density, where sizes, offsets and points are each two
 * floats packed into one Long. It also adds helpers that draw on DrawScope2. Default sizes come
 * from the draw context: an omitted size means the area right of and below topLeft, computed by
 * sizeMinusOffset. applyStrokePaint creates a stroke paint lazily and keeps it in the scope's
 * params. Each call then resets only the attributes that differ, so repeated lines share one
 * Paint.
 */
package valvovia

import android.graphics.Paint
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.Density

interface DrawScope : Density {
    fun getDrawContext(): CanvasWrapper

    fun getLayoutDirection(): TextDirection2

    /**
     * The center is derived from the draw context's current size, so it follows any resize.
     */
    fun getCenter(): Long {
        return RectConverter.center(getDrawContext().getSize())
    }

    fun getSize(): Long {
        return getDrawContext().getSize()
    }

    fun drawRect(
        brush: FontFamilyHolder,
        topLeft: Long = 0L,
        size: Long = sizeMinusOffset(getSize(), topLeft),
        alpha: Float = 1.0f,
        style: PlatformTextStyle = Fill,
    )

    fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        useCenter: Boolean,
        topLeft: Long = 0L,
        size: Long = sizeMinusOffset(getSize(), topLeft),
        alpha: Float = 1.0f,
        style: PlatformTextStyle,
    )

    fun drawCircle(color: Long, radius: Float, center: Long = getCenter(), style: PlatformTextStyle = Fill)

    fun drawRect(
        color: Long,
        topLeft: Long = 0L,
        size: Long = sizeMinusOffset(getSize(), topLeft),
        alpha: Float = 1.0f,
        style: PlatformTextStyle = Fill,
        blendMode: Int = 3,
    )

    fun drawCircle(brush: ShaderHolder, radius: Float, center: Long, style: PlatformTextStyle)

    fun drawPath(
        path: PathHolder,
        brush: FontFamilyHolder,
        alpha: Float = 1.0f,
        style: PlatformTextStyle = Fill,
        blendMode: Int = 3,
    )

    fun drawRoundRect(
        color: Long,
        topLeft: Long = 0L,
        size: Long = sizeMinusOffset(getSize(), topLeft),
        cornerRadius: Long,
        style: PlatformTextStyle = Fill,
    )

    fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int = 0)

    fun drawImage(
        image: ImageBitmapHolder,
        srcOffset: Long = 0L,
        srcSize: Long,
        dstSize: Long = srcSize,
        alpha: Float = 1.0f,
        colorFilter: ColorFilterHolder?,
        filterQuality: Int = 1,
    )

    fun drawPath(path: PathHolder, color: Long, alpha: Float = 1.0f, style: PlatformTextStyle = Fill)

    companion object {
        /**
         * Subtracts [offset] from [size]; both hold two floats packed into a long
         * (high 32 bits first value, low 32 bits second value).
         */
        @JvmStatic
        fun sizeMinusOffset(size: Long, offset: Long): Long {
            // Each component is unpacked from its raw float bits and subtracted separately; the
            // high halves give x.
            val x = Float.fromBits((size shr 32).toInt()) - Float.fromBits((offset shr 32).toInt())
            val y = Float.fromBits((size and 0xffffffffL).toInt()) - Float.fromBits((offset and 0xffffffffL).toInt())
            // The y bits are masked after widening, because a negative float's bits would
            // otherwise sign-extend and overwrite x in the high half.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
    }
}

internal fun applyStrokePaint(
    scope: DrawScope2,
    brush: FontFamilyHolder?,
    start: Long,
    end: Long,
    strokeWidth: Float,
    alpha: Float = 1f
) {
    val params = scope.params
    val canvas = params.drawContext.canvas
    var paintHolder = params.strokePaint
    // The paint is created once per params and stored there; the stroke style is set only at
    // creation.
    if (paintHolder == null) {
        paintHolder = ViewModelScopeExt_androidKt.newPaint()
        paintHolder.setStyle(1)
        params.strokePaint = paintHolder
    }
    val paint = paintHolder.paint as Paint
    // A brush sets its own alpha for the current size. Without one, alpha is compared on the 0–1
    // scale (paint alpha 255 gives 1.0), so alpha 1f on an opaque paint skips the setter.
    if (brush != null) {
        brush.applyTo(
            alpha,
            params.getSize(),
            paintHolder
        )
    } else if (paint.alpha / 255f != alpha) {
        paintHolder.setAlpha(alpha)
    }
    // Because the paint is shared, state left from earlier uses (color filter, blend mode, miter,
    // cap, join) is put back to fixed values, and only when it differs.
    if (paintHolder.colorFilter != null) {
        paintHolder.setColorFilter(null)
    }
    if (paintHolder.blendMode != 3) {
        paintHolder.setBlendMode(3)
    }
    if (paint.strokeWidth != strokeWidth) {
        paintHolder.setStrokeWidth(strokeWidth)
    }
    if (paint.strokeMiter != 4.0f) {
        paint.strokeMiter = 4.0f
    }
    if (paintHolder.getStrokeCap() != 0) {
        paintHolder.setStrokeCap(0)
    }
    if (paintHolder.getStrokeJoin() != 0) {
        paintHolder.setStrokeJoin(0)
    }
    // Filter quality is set only when bitmap filtering is off.
    if (!paint.isFilterBitmap) {
        paintHolder.setFilterQuality(1)
    }
    canvas.drawLine(start, end, paintHolder)
}

internal fun drawBitmapWithFilter(
    scope: DrawScope2,
    image: ImageBitmapHolder,
    colorFilter: ColorFilterHolder?,
) {
    val params = scope.params
    // The image gets a paint configured with no brush, fill style, full alpha and the given color
    // filter.
    params.drawContext.canvas.drawImage(image, params.configurePaint(
        null,
        Fill,
        1f,
        colorFilter,
        3,
        1
    ))
}

internal fun drawOffsetRect(
    scope: DrawScope2,
    brush: FontFamilyHolder,
    topLeft: Long = 0L,
    size: Long = DrawScope.sizeMinusOffset(
        scope.params.getSize(),
        topLeft
    ),
    cornerRadius: Long,
    style: PlatformTextStyle = Fill
) {
    // Forwards to the scope's drawRoundRect with alpha fixed at 1.0; an omitted size covers the
    // area from topLeft to the scope's size.
    scope.drawRoundRect(
        brush,
        topLeft,
        size,
        cornerRadius,
        1.0f,
        style
    )
}
