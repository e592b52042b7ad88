/*
 * Compose modifier node that paints a color fill and a Brush fill in the node's Shape, then draws
 * the content on top. For RectangleShape it fills the whole draw area directly. For other shapes
 * it caches the Outline together with the size, layout direction and shape it was built for, and
 * rebuilds it only when one of those changes. The rebuild runs inside observeReads, so state read
 * by createOutline later triggers onObservedReadsChanged. That callback clears the cache and
 * requests a redraw. The shape is also published to semantics.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.shape
import androidx.compose.ui.unit.LayoutDirection


class OutlinedPainterNode : Modifier.Node(), DrawModifierNode, ObserverModifierNode, SemanticsModifierNode {

    @JvmField
    var image: Brush? = null
    /**
     * Alpha applied only to the image Brush pass, never to the color fill.
     */
    @JvmField
    var alpha: Float = 0f
    /**
     * Despite its name this is the Shape being filled; drawing and semantics both read it.
     */
    @JvmField
    var brush: Shape? = null
    /**
     * Packed bits of a Color used as the fill color, decoded with Color(offset.toULong()) before
     * every use.
     */
    @JvmField
    var offset: Long = 0L

    /**
     * Packed Size the cached outline was built for, written from drawScope.size after each outline
     * lookup.
     */
    @JvmField
    var size: Long = 0L
    @JvmField
    var layoutDirection: LayoutDirection? = null
    @JvmField
    var outline: Outline? = null
    /**
     * Shape the cached outline was built from. Comparing it with brush by equals detects a shape
     * change between draws.
     */
    @JvmField
    var cachedBrush: Shape? = null

    // Outline produced by the read-observing block, taken over on the next draw
    @JvmField
    var pendingOutline: Outline? = null

    override fun onObservedReadsChanged() {
        // Clearing cachedBrush and layoutDirection alone makes the next draw's invalidate check
        // true, since brush is non-null there, so the outline is rebuilt.
        size = 9205357640488583168L
        layoutDirection = null
        outline = null
        cachedBrush = null
        invalidateDraw()
    }

    override fun ContentDrawScope.draw() = drawNode(this)

    private fun drawNode(m: ContentDrawScope) {
        val drawScope = m.drawContext
        // Identity check: only the RectangleShape object itself takes this path, which needs no
        // outline and skips the cache.
        if (brush === RectangleShape) {
            // offset holds the fill color; Color.Unspecified means no fill is drawn.
            if (Color(offset.toULong()) != Color.Unspecified) {
                m.drawRect(color = Color(offset.toULong()))
            }
            image?.let { imageBitmap ->
                m.drawRect(brush = imageBitmap, alpha = alpha)
            }
        } else {
            // Rebuild when the draw size, layout direction or shape differs from what the cached
            // outline was made for. On the first draw cachedBrush is null, so this is true and
            // outline!! below is never reached with nothing cached.
            val invalidate = drawScope.size != Size(size) || m.layoutDirection !== layoutDirection || cachedBrush != brush
            val outline: Outline? = if (!invalidate) {
                this.outline!!
            } else {
                // Reading inside observeReads registers state used by createOutline. The result
                // goes through pendingOutline because the block cannot return a value, and
                // pendingOutline is cleared right after.
                observeReads { pendingOutline = brush!!.createOutline(m.size, m.layoutDirection, m) }
                pendingOutline.also {
                    pendingOutline = null
                }
            }
            this.outline = outline
            this.size = drawScope.size.packedValue
            this.layoutDirection = m.layoutDirection
            this.cachedBrush = brush
            outline!!

            if (Color(offset.toULong()) != Color.Unspecified) {
                val color = Color(offset.toULong())
                when (outline) {
                    is Outline.Rectangle -> {
                        val rect = outline.rect
                        val left = rect.left
                        val top = rect.top
                        val leftBits = left.toRawBits().toLong()
                        // Offset is packed with the left (x) bits in the high 32 bits and the top
                        // (y) bits in the low 32.
                        m.drawRect(color, Offset((top.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32)), rect.size, 1.0f, Fill, blendMode = BlendMode.SrcOver)
                    }

                    is Outline.Rounded -> {
                        val path = outline.roundRectPath
                        if (path != null) {
                            m.drawPath(path, color, 1.0f, Fill)
                        } else {
                            val roundRect = outline.roundRect
                            val top = roundRect.top
                            val left = roundRect.left
                            // Takes the x radius of the top-left corner from the high 32 bits and
                            // uses it for both axes of every corner. A rounded rect with differing
                            // corners is drawn with this single radius.
                            val cornerRadius = Float.fromBits((roundRect.topLeftCornerRadius.packedValue shr 32).toInt())
                            val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                            val width = roundRect.right - left
                            val height = roundRect.bottom - top
                            // Width and height are packed the same way as the offset, width high
                            // and height low. A rect from 10 to 110 wide gives width 100.
                            val rectSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                            val radiusBits = cornerRadius.toRawBits().toLong()
                            m.drawRoundRect(color, Offset(topLeft), Size(rectSize), CornerRadius((cornerRadius.toRawBits().toLong() and 0xffffffffL) or (radiusBits shl 32)), Fill)
                        }
                    }

                    is Outline.Generic -> m.drawPath(outline.path, color, 1.0f, Fill)

                    else -> {
                        // Outline is sealed with three subclasses, so this branch is reached only
                        // through ThrowHelper.
                        ThrowHelper.throwNoWhenBranch()
                        return
                    }
                }
            }
            // Second pass, painted over the color fill in the same outline with the stored alpha.
            image?.let { imageBitmap ->
                val alpha = this.alpha
                when (outline) {
                    is Outline.Rectangle -> {
                        val rect = outline.rect
                        val left = rect.left
                        val top = rect.top
                        m.drawRect(
                            imageBitmap,
                            Offset((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)),
                            rect.size,
                            alpha,
                            Fill,
                        )
                    }

                    is Outline.Rounded -> {
                        val path = outline.roundRectPath
                        if (path == null) {
                            val roundRect = outline.roundRect
                            val top = roundRect.top
                            val left = roundRect.left
                            val cornerRadius = Float.fromBits((roundRect.topLeftCornerRadius.packedValue shr 32).toInt())
                            val topLeft = (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                            val width = roundRect.right - left
                            val height = roundRect.bottom - top
                            val rectSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                            val radiusBits = cornerRadius.toRawBits().toLong()
                            m.drawRoundRect(imageBitmap, Offset(topLeft), Size(rectSize), CornerRadius((cornerRadius.toRawBits().toLong() and 0xffffffffL) or (radiusBits shl 32)), alpha, Fill)
                        } else {
                            m.drawPath(path, imageBitmap, alpha, Fill, blendMode = BlendMode.SrcOver)
                        }
                    }

                    is Outline.Generic -> m.drawPath(outline.path, imageBitmap, alpha, Fill, blendMode = BlendMode.SrcOver)

                    else -> {
                        ThrowHelper.throwNoWhenBranch()
                        return
                    }
                }
            }
        }
        // Content is drawn last so it sits above both fills.
        m.drawContent()
    }

    /**
     * With false, Compose does not invalidate this node on its own when the node is updated. In
     * this class, redraws come from invalidateDraw in onObservedReadsChanged.
     */
    override val shouldAutoInvalidate: Boolean get() {
        return false
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        // Throws if brush was never set.
        shape = brush!!
    }
}
