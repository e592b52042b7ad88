/*
 * Keeps a target rectangle in view along one axis of a resizable node. updateOffset stores each
 * reported size and reacts when the size shrinks along that axis: if the bounds from
 * boundsProvider needed no scroll before the shrink but do after it, it marks a snap pending and
 * calls launchAnimation. computeFlingDecay and computeOffsetDelta both ask a scroll spec for a
 * distance from the target's start, its length and one size component.
 */
package valvovia

import androidx.compose.foundation.gestures.Orientation
import kotlin.math.abs
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// Packed longs hold the horizontal part in the high 32 bits and the vertical part in the low 32 bits.
class ScrollFlingAnimation(
    private var orientation: Orientation,
    private val anchors: ScrollFlingController,
    private var reverse: Boolean,
    private var springSpec: ScrollPositionSpec?,
    private val boundsProvider: FocusLookup,
) : BaseMeasurable(), SizeAwareNode, LocalValueConsumer {

    // -1 means no size has been reported yet
    private var offset = -1L
    private val anchorSet = PendingRequestQueue(0)
    private var animating = false
    /**
     * Set when a shrink triggers launchAnimation. It blocks further launches from updateOffset and
     * lets computeFlingDecay fall back to boundsProvider.
     */
    private var snapPending = false

    override val autoInvalidate: Boolean
        get() = false

    /**
     * Walks the requests from the end. Each non-null bound whose axis size is no larger than the
     * current size replaces the choice. The first bound that is larger stops the walk, keeping the
     * earlier choice or, if there is none, taking itself. For example, sizes 100, 900, 200 (last)
     * against a size of 500 pick 200, then 900 stops the walk, so 200 wins.
     */
    fun computeFlingDecay(velocity: ScrollPositionSpec, constraints: Long): Float {
        val current = getCurrentOffset()
        val requests = anchorSet.requests
        var index = requests.size - 1
        val content = requests.content
        var target: Rect2? = null
        if (index < content.size) {
            // walk the pending requests from the newest to the oldest
            while (index >= 0) {
                val bounds = (content[index] as PendingRequest).currentBounds.invoke()
                if (bounds != null) {
                    val boundsSize = bounds.size
                    val viewportOrigin = toSize(getCurrentOffset())
                    val comparison = when (orientation) {
                        Orientation.Vertical ->
                            Float.fromBits((boundsSize and 0xffffffffL).toInt())
                                .compareTo(Float.fromBits((viewportOrigin and 0xffffffffL).toInt()))
                        Orientation.Horizontal ->
                            Float.fromBits((boundsSize shr 32).toInt())
                                .compareTo(Float.fromBits((viewportOrigin shr 32).toInt()))
                    }
                    if (comparison > 0) {
                        if (target == null) {
                            target = bounds
                        }
                        break
                    }
                    target = bounds
                }
                index--
            }
        }
        val targetBounds = target
            ?: (if (snapPending) boundsProvider.invoke() else null)
            ?: return 0f
        // The axis component of the current size is what goes in as the third argument to
        // calculateScrollDistance.
        val flingVelocity = toSize(current)
        return when (orientation) {
            Orientation.Vertical -> velocity.calculateScrollDistance(
                targetBounds.top - (constraints and 0xffffffffL).toInt(),
                targetBounds.bottom - targetBounds.top,
                Float.fromBits((flingVelocity and 0xffffffffL).toInt())
            )
            Orientation.Horizontal -> velocity.calculateScrollDistance(
                targetBounds.left - (constraints shr 32).toInt(),
                targetBounds.right - targetBounds.left,
                Float.fromBits((flingVelocity shr 32).toInt())
            )
        }
    }

    /**
     * Callers see 0 until the first size arrives.
     */
    fun getCurrentOffset(): Long =
        if (offset == -1L) 0L else offset

    /**
     * Throws if animating is set. Otherwise it starts the coroutine UNDISPATCHED, so the block
     * runs on the caller's thread until its first suspension.
     */
    fun launchAnimation(initialVelocityVector: Long) {
        val spec = springSpec ?: readCompositionLocal(LocalScrollSpec) as ScrollPositionSpec
        if (animating) {
            throwIllegalState("launchAnimation called when previous animation was running")
        }
        val context = ScrollAnimationState(
            (springSpec ?: readCompositionLocal(LocalScrollSpec) as ScrollPositionSpec).animationSpec
        )
        coroutineScope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = DownloadSuspendLambda2(
                this, context, spec, initialVelocityVector, null
            )
        )
    }

    /**
     * Returns a packed long with the spec's distance in the active axis half and 0f in the other.
     * For example, a vertical distance of 12.5 gives 0f's bits high and 12.5f's bits low. The axis
     * part of currentOffset is subtracted from the bound's start.
     */
    fun computeOffsetDelta(
        bounds: Rect2,
        deltaPosition: Long,
        currentOffset: Long
    ): Long {
        val velocity = toSize(deltaPosition)
        return when (orientation) {
            Orientation.Vertical -> {
                val spec = springSpec ?: readCompositionLocal(LocalScrollSpec) as ScrollPositionSpec
                val top = bounds.top
                val distance = spec.calculateScrollDistance(
                    top - (currentOffset and 0xffffffffL).toInt(),
                    bounds.bottom - top,
                    Float.fromBits((velocity and 0xffffffffL).toInt())
                )
                (0f.toRawBits().toLong() shl 32) or (distance.toRawBits().toLong() and 0xffffffffL)
            }
            Orientation.Horizontal -> {
                val spec = springSpec ?: readCompositionLocal(LocalScrollSpec) as ScrollPositionSpec
                val left = bounds.left
                val distance = spec.calculateScrollDistance(
                    left - (currentOffset shr 32).toInt(),
                    bounds.right - left,
                    Float.fromBits((velocity shr 32).toInt())
                )
                (distance.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
            }
        }
    }

    override fun updateOffset(newOffset: Long) {
        val current = getCurrentOffset()
        // The new size is stored first, so the default current in the second isSettled call
        // already reads it.
        offset = newOffset

        // True only when the axis size shrank; for example, a height going from 800 to 500 gives
        // true.
        val isSettling = when (orientation) {
            Orientation.Vertical ->
                (newOffset and 0xffffffffL).toInt().compareTo((current and 0xffffffffL).toInt())
            Orientation.Horizontal ->
                (newOffset shr 32).toInt().compareTo((current shr 32).toInt())
        } < 0

        if (isSettling) {
            // The shrink amount is placed in the axis half, or 0 when reverse is set. For example,
            // 800 to 500 gives 300 in the low bits vertically, or shifted into the high bits
            // horizontally.
            val direction = if (reverse) {
                0L
            } else if (orientation == Orientation.Vertical) {
                ((current and 0xffffffffL).toInt() - (newOffset and 0xffffffffL).toInt()).toLong() and 0xffffffffL
            } else {
                ((current shr 32).toInt() - (newOffset shr 32).toInt()).toLong() shl 32
            }
            val targetBounds = boundsProvider.invoke() ?: return
            // The first check uses the old size with a zero second argument; the second uses the
            // new size with the shrink amount. snapPending is set before launching, so later
            // shrinks skip this branch.
            if (!animating && !snapPending &&
                isSettled(this, targetBounds, current) &&
                !isSettled(this, targetBounds, direction = direction)
            ) {
                snapPending = true
                launchAnimation(direction)
            }
        }
    }

    companion object {
        /**
         * True when both halves of the packed delta are within 0.5 in absolute value. current is
         * passed as deltaPosition and direction as currentOffset.
         */
        private fun isSettled(
            node: ScrollFlingAnimation,
            bounds: Rect2,
            current: Long = node.getCurrentOffset(),
            direction: Long = 0L
        ): Boolean {
            val delta = node.computeOffsetDelta(bounds, current, direction)
            return abs(Float.fromBits((delta shr 32).toInt())) <= 0.5f &&
                abs(Float.fromBits((delta and 0xffffffffL).toInt())) <= 0.5f
        }
    }
}
