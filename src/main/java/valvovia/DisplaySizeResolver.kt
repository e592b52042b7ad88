/*
 * Gives coil a square target size taken from the device's display metrics, re-read on each call to
 * size().
 */
package valvovia

import android.content.Context
import coil3.size.Dimension
import coil3.size.Size
import coil3.size.SizeResolver

internal class DisplaySizeResolver(
    private val context: Context,
) : SizeResolver {

    override suspend fun size(): Size {
        // Measure the size of the device's screen.
        val metrics = context.resources.displayMetrics
        // The longer screen side is used for both dimensions, so a 1080x2400 display yields
        // 2400x2400 in either orientation.
        val size = Dimension.Pixels(maxOf(metrics.widthPixels, metrics.heightPixels))

        return Size(size, size)
    }

    override fun equals(other: Any?) = other is DisplaySizeResolver && context == other.context
    override fun hashCode() = context.hashCode()
}
