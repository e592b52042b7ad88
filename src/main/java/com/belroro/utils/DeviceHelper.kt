package com.belroro.utils

import android.content.Context
import android.content.res.Configuration

/** Tells phones from tablets by the smallest screen width. */
object DeviceHelper {

    /** Screens at least this wide (in dp) on their short side count as tablets. */
    private const val TABLET_MIN_WIDTH_DP = 600

    @JvmStatic
    fun getDeviceType(context: Context): DeviceType {
        val smallestWidth = context.resources.configuration.smallestScreenWidthDp
        return when {
            smallestWidth == Configuration.SMALLEST_SCREEN_WIDTH_DP_UNDEFINED -> DeviceType.UNKNOWN
            smallestWidth >= TABLET_MIN_WIDTH_DP -> DeviceType.TABLET
            else -> DeviceType.PHONE
        }
    }
}
