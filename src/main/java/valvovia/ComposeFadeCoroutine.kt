package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

/** Animates [animator] to fully shown or fully hidden. */
class ComposeFadeCoroutine(private val animator: Animatable<Float, *>) {
    suspend fun runOne() = animator.animateTo(1f, animationSpec = tween(100, 0))
    /**
     * Hiding uses its own spec, separate from showing.
     */
    suspend fun runZero() = animator.animateTo(0f, tween(500, 0))

}
