package com.belroro.widget.indicator.snap

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs
import kotlin.math.max

/**
 * [SnapHelper] implementation that provides snapping functionality like
 * [androidx.recyclerview.widget.PagerSnapHelper] with the option to specify the number
 * of views to pass as they snap to a specific position.
 *
 * @param gravity Where to position the selected View/snapped View. Currently supports
 * [SnapGravity.START], [SnapGravity.END], and
 * [SnapGravity.CENTER].
 *
 * @param snapInterval Indicates how many views to page through to reach
 * a snap position.<br>
 * `1 (default)`: snap every view.<br>
 * `2`: snap every second view.<br>
 * `3`: snap every third view.<br>
 * etc.
 *
 * @param millisecondsPerInch Controls the speed of scrolling per inch.
 */
class MultiSnapHelper @JvmOverloads constructor(
    gravity: SnapGravity = defaultGravity,
    private val snapInterval: Int = 1,
    private val millisecondsPerInch: Float = 100f
) : SnapHelper() {

    /**
     * Gravity is fixed at construction. Every SnapGravity value maps to a helper.
     */
    private val coordinateHelper: CoordinateHelper = when (gravity) {
        SnapGravity.CENTER -> CenterCoordinateHelper()
        SnapGravity.START -> StartCoordinateHelper()
        SnapGravity.END -> EndCoordinateHelper()
    }

    /**
     * Kept only to supply a context for the smooth scroller. Stays null until attached.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Created on first use and never reset, so it keeps the orientation of the first layout
     * manager it saw.
     */
    private var orientationHelper: OrientationHelper? = null
    /**
     * Last position chosen by findSnapView. It starts at 0, the first item.
     */
    private var snappedPosition: Int = 0
    var snapListener: OnSnapListener? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }
    /**
     * Calculates the distance needed to move to get the target view to the position where
     * the view is to be snapped to.
     *
     * @param layoutManager Either the RecyclerView.LayoutManager attached to the
     * RecyclerView or the provided layout manager, when calculating
     * for View recycling.
     *
     * @param targetView Either the top view or a view specified by the LayoutManager
     * when calculating for View recycling.
     *
     * @return The calculated distances needed to get the target View to a position
     * where the View is to be snapped to.
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val orientationHelper = getOrientationHelper(layoutManager)
        val distances = IntArray(2)

        // Positive means the view lies past the reference point, so scrolling by it moves forward.
        // A view centre of 260 against a reference of 166 gives 94.
        val distance =
            coordinateHelper.getViewCoordinate(targetView, orientationHelper) - coordinateHelper
                .getReferenceCoordinate(orientationHelper)
        // The same distance goes to every axis that can scroll. An axis that cannot scroll stays
        // 0.
        if (layoutManager.canScrollHorizontally()) {
            distances[0] = distance
        }
        if (layoutManager.canScrollVertically()) {
            distances[1] = distance
        }
        return distances
    }

    /**
     * No smooth scroller is made unless the layout manager can give scroll vectors and the helper
     * is attached.
     */
    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return null
        }
        val recyclerView = recyclerView ?: return null
        return object : LinearSmoothScroller(recyclerView.context) {
            override fun onTargetFound(
                targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action
            ) {
                val distances =
                    calculateDistanceToFinalSnap(layoutManager, targetView)
                val dx = distances[0]
                val dy = distances[1]
                // Duration comes from the larger axis distance. A time of 0 means nothing to move,
                // so the action is left unchanged.
                val time = calculateTimeForDeceleration(max(abs(dx), abs(dy)))
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator)
                }
            }

            override fun calculateSpeedPerPixel(
                displayMetrics: DisplayMetrics
            ): Float {
                // Milliseconds per pixel: 100 ms per inch at 400 dpi gives 0.25 ms per pixel.
                return millisecondsPerInch / displayMetrics.densityDpi
            }
        }
    }

    /**
     * Finds the View that is currently the snap position.
     *
     * @param layoutManager the RecyclerView.LayoutManager attached to the RecyclerView.
     *
     * @return The snapped view.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val orientationHelper = getOrientationHelper(layoutManager)
        var closestView: View? = null
        var startLimit = Int.MAX_VALUE
        val lastIndex = layoutManager.itemCount - 1

        // With no children, nothing is reported to the listener.
        if (layoutManager.childCount == 0) {
            return null
        }

        var snapPosition = RecyclerView.NO_POSITION
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) as View
            val position = layoutManager.getPosition(child)

            val distanceToStart = abs(
                coordinateHelper.getViewCoordinate(child, orientationHelper) -
                        coordinateHelper.getReferenceCoordinate(orientationHelper)
            )

            // The first item resting flush against the start padding wins at once, even off the
            // interval, so the list can stay at its very start.
            if (snappedPosition != 0 && position == 0) {
                if (abs(
                        StartCoordinateHelper().getViewCoordinate(
                            child,
                            getOrientationHelper(layoutManager)
                        ) - getOrientationHelper(layoutManager).startAfterPadding
                    ) == 0
                ) {
                    closestView = child
                    snapPosition = position
                    break
                }
            }
            // Likewise the last item flush against the end padding, so the list can stay at its
            // very end.
            if (snappedPosition != lastIndex && position == lastIndex) {
                if (abs(
                        EndCoordinateHelper().getViewCoordinate(
                            child,
                            getOrientationHelper(layoutManager)
                        ) - getOrientationHelper(layoutManager).endAfterPadding
                    ) == 0
                ) {
                    closestView = child
                    snapPosition = position
                    break
                }
            }

            // Only positions on the interval compete. A snapInterval of 0 throws
            // ArithmeticException here. Strict < keeps the earlier child on ties.
            if (position % snapInterval == 0 && distanceToStart < startLimit) {
                closestView = child
                startLimit = distanceToStart
                snapPosition = position
            }
        }

        // Left unchanged when no child qualifies, and closestView is then null.
        if (snapPosition != RecyclerView.NO_POSITION) {
            snappedPosition = snapPosition
        }

        if (snapListener != null && snapPosition != RecyclerView.NO_POSITION) {
            snapListener!!.onSnap(snapPosition)
        }

        return closestView
    }

    /**
     * Finds the target position in the adapter where the RecyclerView should snap to.
     *
     * @param layoutManager The layout manager attached to the RecyclerView.
     *
     * @param velocityX The flung velocity in the x coordinate.
     *
     * @param velocityY The flung velocity in the y coordinate.
     *
     * @return The target position to pass.
     */
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val orientationHelper = getOrientationHelper(layoutManager)
        // A layout manager that scrolls both ways uses only the horizontal velocity.
        val velocity = if (layoutManager.canScrollHorizontally()) velocityX else velocityY

        val lastIndex = layoutManager.itemCount - 1

        // Walk forward for positive velocity, backward otherwise, including zero.
        val direction = if (velocity > 0) (0..lastIndex step 1) else (lastIndex downTo 0 step 1)
        val iterator = direction.iterator()
        var targetPos = if (velocity > 0) 0 else lastIndex

        while (iterator.hasNext()) {
            targetPos = iterator.nextInt()
            // Positions that are not laid out are skipped, but targetPos still moves on.
            val child = layoutManager.findViewByPosition(targetPos) ?: continue
            val distance = coordinateHelper
                .getViewCoordinate(child, orientationHelper) -
                    coordinateHelper.getReferenceCoordinate(orientationHelper)

            // Stop at the first laid-out view past the reference in the fling direction. If none
            // is found, targetPos ends at the last index visited.
            if (if (velocity > 0) distance > 0 else distance < 0) {
                break
            }
        }

        // With no items and non-positive velocity, targetPos is -1 and is returned from here or
        // below.
        if (targetPos % snapInterval == 0) {
            return targetPos
        }

        // Continue in the same direction until a position on the snap interval is reached
        while (iterator.hasNext()) {
            targetPos = iterator.nextInt()
            if (targetPos % snapInterval == 0) {
                break
            }
        }

        // If the range runs out first, the edge position is returned even off the interval.
        // Forward with interval 3 from 4 gives 6.
        return targetPos
    }

    /**
     * Lazy loads an [OrientationHelper] for use in calculations.
     *
     * @param layoutManager The [RecyclerView.LayoutManager] which is used to
     * create the OrientationHelper if needed.
     *
     * @return The [OrientationHelper].
     */
    private fun getOrientationHelper(
        layoutManager: RecyclerView.LayoutManager
    ): OrientationHelper {
        return if (orientationHelper != null) {
            orientationHelper!!
        } else {
            if (layoutManager.canScrollHorizontally()) {
                orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            } else if (layoutManager.canScrollVertically()) {
                orientationHelper = OrientationHelper.createVerticalHelper(layoutManager)
            } else {
                // A layout manager that scrolls in neither direction cannot be snapped.
                throw IllegalStateException("unknown orientation")
            }
            orientationHelper!!
        }
    }

    companion object {
        val defaultGravity = SnapGravity.START
    }
}
