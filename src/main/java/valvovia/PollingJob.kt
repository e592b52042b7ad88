/*
 * Suspends while it animates the owner's pager to the scroller's current index, using a timed spec
 * with the standard easing. The page argument is ignored, and both kinds follow the same path.
 */
package valvovia

import androidx.compose.animation.core.Animations


class PollingJob(
    private val owner: PagedState,
    private val kind: Int
) : suspend (Int) -> Unit {
    override suspend fun invoke(page: Int) {
        when (kind) {
            0 -> {
                val index = owner.scroller.currentIndex()
                val spec = Animations.timed(1000, 0, Easings.standard, 2)
                owner.animateToIndex(index, spec)
            }
            else -> {
                val index = owner.scroller.currentIndex()
                val spec = Animations.timed(1000, 0, Easings.standard, 2)
                owner.animateToIndex(index, spec)
            }
        }
    }
}
