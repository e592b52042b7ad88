/*
 * Wraps a Size as a position whose offsets are fixed at zero, so equality, hashing and text depend
 * only on the size.
 */
package ru.valvoro.ctc_android_adsdk.mraid

// left and top are always 0
class AdPosition(val size: Size) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is AdPosition && size == other.size
    }

    override fun hashCode(): Int {
        // Both zero terms vanish, so the hash equals size.hashCode() and agrees with equals.
        return 31 * (31 * 0.hashCode() + 0.hashCode()) + size.hashCode()
    }

    override fun toString(): String {
        return "AdPosition(left=0, top=0, size=$size)"
    }
}
