package valvovia

/**
 * Adds [delta] to the value of [progressXAnimatable] and applies it, then applies a value derived
 * from the new value and [lastIndex] to [progressYAnimatable].
 */
internal suspend fun animateProgress(
    lastIndex: Int,
    delta: Float,
    progressXAnimatable: vt<Float, *>,
    progressYAnimatable: vt<Float, *>
): Unit {

    val nextX = progressXAnimatable.d() + delta
    progressXAnimatable.e(nextX)

    // Float division, so a lastIndex of zero yields Infinity, or NaN when nextX is also zero.
    val normalizedY = gbi.d0(1f, 0f, nextX / lastIndex)
    progressYAnimatable.e(normalizedY)
}
