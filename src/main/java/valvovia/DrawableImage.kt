/*
 * Adapts an Android Drawable to Coil's Image interface, drawing it straight onto the canvas and
 * taking width and height from the drawable. It is never shareable, and equality depends on the
 * drawable alone.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import android.graphics.Canvas
import coil3.Image
import coil3.util.height
import coil3.util.width
import android.graphics.drawable.Drawable

internal class DrawableImage(val drawable: Drawable) : Image {

  override val width: Int
    get() = drawable.width

  override val height: Int
    get() = drawable.height

  /**
   * Estimates bytes as width times height times 4 in Long arithmetic, so 100 by 50 gives 20000; a
   * negative product becomes 0.
   */
  override val size: Long
    get() = (drawable.height * 4L * drawable.width)
      .takeIf { it >= 0 }
      ?: 0L

  override val shareable: Boolean
    get() = false

  override fun draw(canvas: Canvas) {
    drawable.draw(canvas)
  }

  override fun equals(other: Any?): Boolean {
    return this === other || other is DrawableImage && drawable == other.drawable
  }

  override fun hashCode(): Int {
    return 31 * drawable.hashCode() + shareable.hashCode()
  }

  override fun toString(): String {
    return "DrawableImage(drawable=$drawable, shareable=$shareable)"
  }
}
