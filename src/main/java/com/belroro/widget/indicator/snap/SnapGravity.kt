/*
 * Snap alignment choices, each tied to the integer stored in the gravity attribute.
 */
package com.belroro.widget.indicator.snap

enum class SnapGravity(val value: Int) {
    CENTER(0),
    START(1),
    END(2)
}
