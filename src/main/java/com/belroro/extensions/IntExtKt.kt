package com.belroro.extensions

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * This many dp in pixels on the device's screen, rounded to the nearest pixel.
 */
fun Int.convertDpToPixel(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()
