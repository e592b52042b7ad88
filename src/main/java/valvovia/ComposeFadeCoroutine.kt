package valvovia

/** Animates [animator] to fully shown or fully hidden. */
class ComposeFadeCoroutine(private val animator: AnimatableState) {
    suspend fun runOne() = animator.animateToTarget(1f, spec = MutableSpec(100, 0))
    /**
     * Hiding uses its own spec, separate from showing.
     */
    suspend fun runZero() = animator.animateToTarget(0f, MutableSpec(500, 0))

}
