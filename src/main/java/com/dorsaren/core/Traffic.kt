package com.dorsaren.core

import com.squareup.moshi.JsonClass

/**
 * Constructor order puts speed first, so componentN and copy follow that order.
 */
@JsonClass(generateAdapter = true)
data class Traffic(
    val speed: Float,
    val size: Long,
    val count: Long,
    val time: Long,
) {
    // Hash and text list the fields as size, count, time, speed.
    override fun hashCode(): Int {
        // Example: size 1 with everything else zero gives 1, 31, 961, then 29791.
        var result = size.hashCode()
        result = 31 * result + count.hashCode()
        result = 31 * result + time.hashCode()
        return 31 * result + speed.hashCode()
    }

    override fun toString(): String = "Traffic(size=$size, count=$count, time=$time, speed=$speed)"
}
