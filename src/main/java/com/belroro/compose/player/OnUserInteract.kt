/*
 * Lets a lambda report interactions; calling it with no argument reports a non-tap.
 */
package com.belroro.compose.player

fun interface OnUserInteract {
    fun onInteract(isScreenTap: Boolean)

    operator fun invoke() {
        onInteract(false)
    }
}
