package com.microsoft.clarity.util

import java.util.TimeZone

object TimeZoneInfo {
    /**
     * Captured once at initialization; later changes to the default zone are not seen.
     */
    val zoneId: String = TimeZone.getDefault().id

    // Inverted UTC offset in minutes, including DST savings when in effect
    val utcOffsetMinutes: Int = -(
        TimeZone.getDefault().getOffset(System.currentTimeMillis())
    ) / 60000

    internal var cachedFlag: Boolean? = null

    internal var cachedOffset: Int? = null

    internal var cachedEnabled: Boolean? = null
}
