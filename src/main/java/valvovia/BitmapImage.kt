/*
 * Wraps an Android Bitmap as a Coil Image that reports the bitmap's dimensions and memory size and
 * draws it unscaled at the canvas origin. The size is read from allocationByteCount, falls back to
 * an estimate if that throws, and is refused for a recycled bitmap.
 */
package valvovia

import android.graphics.Bitmap
import android.graphics.Canvas
import coil3.Image

data class BitmapImage(
    val bitmap: Bitmap,
) : Image {

    override val shareable: Boolean
        get() = true

    override val height: Int
        get() = bitmap.height

    override val size: Long
        get() {
            // check throws IllegalStateException with this message once the bitmap has been
            // recycled.
            check(!bitmap.isRecycled) {
                "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
            }
            return try {
                bitmap.allocationByteCount
            } catch (e: Exception) {
                // Estimate from the pixel count and the bytes per pixel of the bitmap's config.
                val pixelCount = bitmap.width * bitmap.height
                // For example, a 100 x 50 RGB_565 bitmap gives 5000 pixels x 2 = 10000 bytes;
                // ARGB_8888 and any other unlisted config count 4 bytes.
                val bytesPerPixel = when (bitmap.config) {
                    Bitmap.Config.ALPHA_8 -> 1
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                    Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
                bytesPerPixel * pixelCount
            }.toLong()
        }

    override val width: Int
        get() = bitmap.width

    override fun draw(canvas: Canvas) {
        // With no Paint the bitmap is drawn with default settings at its own pixel size.
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    override fun hashCode(): Int {
        // Only the bitmap varies, so images whose bitmaps are equal under the data-class equals
        // also hash equally.
        return bitmap.hashCode() * 31 + true.hashCode()
    }

    override fun toString(): String {
        return "BitmapImage(bitmap=$bitmap, shareable=true)"
    }
}
