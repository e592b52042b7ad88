package com.belroro.utils

/**
 * The looping layout manager that the helpers in LoopingLayoutManagerKt steer: its first and
 * last visible positions, and the scroll direction it settles on for a raw direction (-1 or 1).
 */
abstract class LoopingLayoutManager {
    abstract val firstVisibleItem: Int
    abstract val lastVisibleItem: Int

    abstract fun resolveDirection(direction: Int): Int
}
