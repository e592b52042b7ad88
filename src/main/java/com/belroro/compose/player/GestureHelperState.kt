/*
 * Immutable holder of one flag, false by default, for showing gesture hints.
 */
package com.belroro.compose.player

data class GestureHelperState(
    val showGestureHelper: Boolean = false
)
