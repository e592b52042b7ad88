package valvovia

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.LayoutDirection


/**
 * Draws a color fill and an optional image shaped by the outline from brush. The outline is cached
 * until the size, layout direction or brush changes.
 */
class OutlinedPainterNode : BaseMeasurable(), DrawNode, ObserverNode, SemanticsNode {

    @JvmField
    var image: FontFamilyHolder? = null
    @JvmField
    var alpha: Float = 0f
    @JvmField
    var brush: FrameFactory? = null
    @JvmField
    var offset: Long = 0L

    @JvmField
    var size: Long = 0L
    @JvmField
    var layoutDirection: LayoutDirection? = null
    @JvmField
    var outline: ErrorSupport? = null
    @JvmField
    var cachedBrush: FrameFactory? = null

    // Outline produced by the read-observing block, taken over on the next draw
    @JvmField
    var pendingOutline: ErrorSupport? = null

    /**
     * Drops the cached outline and its keys, then requests a redraw.
     */
    override fun onReset() {
        size = 9205357640488583168L
        layoutDirection = null
        outline = null
        cachedBrush = null
        NodeUtils.invalidateDraw(this)
    }

    override fun draw(m: DrawScope2) {
        val drawScope = m.drawScope
        // The rectangle brush skips outline work, and the fill and image go through the plain draw
        // helpers.
        if (brush === FrameFactories.RECTANGLE) {
            // offset holds the fill color; ColorAlpha.UNSPECIFIED means no fill is drawn.
            if (!UnsignedLongs.equalsImpl(offset, ColorAlpha.UNSPECIFIED)) {
                DrawScope.drawLineWithStyleDefaults(m, offset, 0L, 0.0f, 126)
            }
            image?.let { imageBitmap ->
                DrawScope.drawOvalDefaults(m, imageBitmap, 0L, 0L, alpha, null, 118)
            }
        } else {
            // The outline is rebuilt only when the draw size, layout direction or brush differs
            // from the last draw.
            val invalidate = !PlayerState2.areEqual(drawScope.size, size) || m.layoutDirection !== layoutDirection || cachedBrush != brush
            val outline: ErrorSupport? = if (!invalidate) {
                this.outline!!
            } else {
                // The block runs under read observation so state read while building the outline
                // is tracked. It leaves its result in pendingOutline, which is taken and cleared
                // here.
                BaseStateHolder.observeReads(this, IndexedAction(2, this, m))
                pendingOutline.also {
                    pendingOutline = null
                }
            }
            this.outline = outline
            this.size = drawScope.size
            this.layoutDirection = m.layoutDirection
            this.cachedBrush = brush
            // A null outline throws here, before anything is drawn.
            outline!!

            if (!UnsignedLongs.equalsImpl(offset, ColorAlpha.UNSPECIFIED)) {
                val color = offset
                when (outline) {
                    is RectangleOutline -> {
                        val rect = outline.rect
                        val left = rect.left
                        val top = rect.top
                        // Points pack two floats into a Long: left's raw bits in the high 32 and
                        // top's in the low 32. For example, left 0f and top 1f give 0x3F800000.
                        val leftBits = left.toRawBits().toLong()
                        m.drawColorRect(color, (top.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32), RectUtils.sizeOf(rect), 1.0f, FillStyle, 3)
                    }

                    is RoundedOutline -> {
                        val path = outline.path
                        if (path != null) {
                            m.drawImage(path, color, 1.0f, FillStyle)
                        } else {
                            val roundRect = outline.roundRect
                            val top = roundRect.top
                            val left = roundRect.left
                            // Only the top-left radius is used. Its x component from the high 32
                            // bits is applied to both radius axes.
                            val cornerRadius = Float.fromBits((roundRect.topLeftCornerRadius shr 32).toInt())
                            val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                            val width = roundRect.right - left
                            val height = roundRect.bottom - top
                            val rectSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                            val radiusBits = cornerRadius.toRawBits().toLong()
                            m.drawColorRoundRect(color, topLeft, rectSize, (cornerRadius.toRawBits().toLong() and 0xffffffffL) or (radiusBits shl 32), FillStyle)
                        }
                    }

                    is GenericOutline -> m.drawImage(outline.source, color, 1.0f, FillStyle)

                    else -> {
                        ThrowHelper.throwNoWhenBranch()
                        return
                    }
                }
            }
            // The image is drawn after the fill, so it paints over it with alpha.
            image?.let { imageBitmap ->
                val alpha = this.alpha
                when (outline) {
                    is RectangleOutline -> {
                        val rect = outline.rect
                        val left = rect.left
                        val top = rect.top
                        m.drawBrushRect(
                            imageBitmap,
                            (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
                            RectUtils.sizeOf(rect),
                            alpha,
                            FillStyle,
                        )
                    }

                    is RoundedOutline -> {
                        val path = outline.path
                        if (path == null) {
                            val roundRect = outline.roundRect
                            val top = roundRect.top
                            val left = roundRect.left
                            val cornerRadius = Float.fromBits((roundRect.topLeftCornerRadius shr 32).toInt())
                            val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                            val width = roundRect.right - left
                            val height = roundRect.bottom - top
                            val rectSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                            val radiusBits = cornerRadius.toRawBits().toLong()
                            m.drawBrushRoundRect(imageBitmap, topLeft, rectSize, (cornerRadius.toRawBits().toLong() and 0xffffffffL) or (radiusBits shl 32), alpha, FillStyle)
                        } else {
                            m.drawImageAt(path, imageBitmap, alpha, FillStyle, 3)
                        }
                    }

                    is GenericOutline -> m.drawImageAt(outline.source, imageBitmap, alpha, FillStyle, 3)

                    else -> {
                        ThrowHelper.throwNoWhenBranch()
                        return
                    }
                }
            }
        }
        // Child content draws last, on top of the fill and the image.
        m.drawContent()
    }

    override fun shouldAutoInvalidate(): Boolean {
        return false
    }

    /**
     * Only brush is written out.
     */
    override fun writeTo(writer: ProgressWriter) {
        WriterExtensions.putBrush(writer, brush)
    }
}
