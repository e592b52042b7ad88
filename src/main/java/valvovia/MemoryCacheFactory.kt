package valvovia

import android.content.Context

internal class MemoryCacheFactory(
    private val context: Context,
) : CacheFactory {

    override fun createCache(request: CacheRequest): Any {
        // Measure the size of the device's screen.
        val metrics = context.resources.displayMetrics
        // The longer screen edge is used for both sides: 1080x2400 gives 2400x2400 in either
        // orientation.
        val size = PixelSize(maxOf(metrics.widthPixels, metrics.heightPixels))

        return SizeSpec(size, size)
    }

    override fun equals(other: Any?) = other is MemoryCacheFactory && context == other.context
    override fun hashCode() = context.hashCode()
}
