/*
 * Wraps either a text layout or a float-producing suspend lambda, chosen by the constructor, and
 * keeps one float value. With a layout, resolveOffset finds a horizontal position and can cache it
 * under a packed key. With a lambda, accumulate adds each result to the stored value. Calling the
 * method that doesn't match the source fails on its cast.
 */
package valvovia

class LineOffsetCache private constructor(private val source: Any, private var lastKey: Int) {
    private var cachedValue: Float = 0.0f

    constructor(source: TextLayoutInfo) : this(source, -1)

    constructor(key: Int, source: FloatSuspendLambda) : this(source, key)

    suspend fun accumulate(delta: Float) {
        val result = (source as FloatSuspendLambda).invoke(delta) as Number
        cachedValue += result.toFloat()
    }
    fun resolveOffset(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val layout = source as TextLayoutInfo
        var atBoundary = 0
        if (upstream) {
            val line = UiUtils2.getLineIndexForOffset(layout.layout, offset, upstream)
            val lineStart = layout.layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            atBoundary = if (offset == lineStart || offset == lineEnd) 1 else 0
        }
        // The key packs the offset with the direction and the line-boundary state.
        val base = offset * 4
        // For example, offset 5 gives 20 or 21 for primary, and 22 or 23 for secondary. When
        // upstream is false atBoundary stays 0, so only the odd slots occur.
        val key =
            if (primary) {
                base + if (atBoundary != 0) 0 else 1
            } else {
                base + if (atBoundary != 0) 2 else 3
            }
        // A repeat of the last cached key skips the layout query.
        if (lastKey == key) return cachedValue
        val position: Float =
            if (primary) {
                layout.getPrimaryHorizontal(offset, upstream)
            } else {
                layout.getSecondaryHorizontal(offset, upstream)
            }
        // With cache false the earlier key and value are kept.
        if (cache) {
            lastKey = key
            cachedValue = position
        }
        return position
    }
}
