package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.util.lerp

/**
 * Adds [delta] to the value of [progressXAnimatable] and applies it, then applies a value derived
 * from the new value and [lastIndex] to [progressYAnimatable].
 */
internal suspend fun animateProgress(
    lastIndex: Int,
    delta: Float,
    progressXAnimatable: Animatable<Float, *>,
    progressYAnimatable: Animatable<Float, *>
): Unit {

    val nextX = progressXAnimatable.value + delta
    progressXAnimatable.snapTo(nextX)

    // Float division, so a lastIndex of zero yields Infinity, or NaN when nextX is also zero.
    val normalizedY = lerp(1f, 0f, nextX / lastIndex)
    progressYAnimatable.snapTo(normalizedY)
}
