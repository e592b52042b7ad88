/*
 * Scroll helpers for a looping list. computeDistances returns the direct distance between two
 * positions first and the distance that crosses the wrap point second. computeScrollDirection
 * measures both distances from the first and from the last visible item of a LoopingLayoutManager,
 * picks the shortest and turns it into -1 or 1 before passing it to the manager's
 * resolveDirection. wrapIndex moves an index by a delta and brings it back into 0 until maxIndex.
 */
@file:JvmName("LoopingLayoutManagerKt")

package com.belroro.utils

/**
 * Pair - left: forward, right: reverse
 */
fun computeDistances(position: Int, anchorPosition: Int, itemCount: Int):
        Pair<Int, Int> =
    Pair(
            Math.abs(anchorPosition - position),
            (itemCount - Math.max(anchorPosition, position)) + Math.min(anchorPosition, position)
    )

/**
 *  -1 : backward direction, 1 : forward direction
 *  Computes absolutely shortest path to scroll from the anchor to the new target (position)
 */
inline fun computeScrollDirection(
        position: Int,
        layoutManager: LoopingLayoutManager,
        itemCount: Int
): Int {
    when {
        layoutManager.firstVisibleItem == position ->
            return -1
        layoutManager.lastVisibleItem == position ->
            return 1
        else -> {
            // With itemCount 10, anchor 8 and position 2, the direct distance is 6 and the
            // wrap-around distance is 10 - 8 + 2 = 4, so the path across the wrap point is
            // shorter.
            val f1 = computeDistances(
                    position,
                    layoutManager.firstVisibleItem,
                    itemCount
            )
            val lowerForwardDistance = f1.first
            val lowerReverseDistance = f1.second

            var lowerFirst =
                    position < layoutManager.firstVisibleItem
            val f2 = computeDistances(
                    position,
                    layoutManager.lastVisibleItem,
                    itemCount
            )
            val upperForwardDistance = f2.first
            val upperReverseDistance = f2.second
            var upperFirst =
                    position < layoutManager.lastVisibleItem

            val smallestDistance = minOf(
                    lowerForwardDistance, lowerReverseDistance,
                    upperForwardDistance, upperReverseDistance
            )

            // The smallest distance decides both the direction and the anchor it is measured from
            val isForward = when (smallestDistance) {
                // smallestDistance is always one of the four values, so the else branch is never
                // reached. On a tie the first matching branch wins, so a forward distance is
                // chosen over an equal reverse one.
                lowerForwardDistance, upperForwardDistance -> true
                lowerReverseDistance, upperReverseDistance -> false
                else -> throw IllegalStateException()
            }
            val isReverse = !isForward

            val isBefore = when (smallestDistance) {
                lowerForwardDistance, lowerReverseDistance -> lowerFirst
                upperForwardDistance, upperReverseDistance -> upperFirst
                else -> throw IllegalStateException()
            }
            val isAfter = !isBefore

            // A target before the anchor on the direct path means moving toward lower indices
            // (-1). Crossing the wrap point flips this, and the two after cases mirror it.
            val direction = when {
                isBefore && isForward -> -1
                isBefore && isReverse -> 1
                isAfter && isForward -> 1
                isAfter && isReverse -> -1
                else -> throw IllegalStateException()
            }
            return layoutManager.resolveDirection(direction)
        }
    }
}

/**
 *  Computes the actual looping index for the specified position
 */
inline fun wrapIndex(index: Int, delta: Int, maxIndex: Int): Int {
    // Kotlin's % keeps the sign of the dividend, so a negative result is shifted up by maxIndex.
    // For example, index 1, delta -3 and maxIndex 5 give -2, then 3. maxIndex must not be zero.
    val newIndex = (index + delta) % maxIndex
    return if (newIndex < 0) {
        maxIndex + newIndex
    } else {
        newIndex
    }
}
