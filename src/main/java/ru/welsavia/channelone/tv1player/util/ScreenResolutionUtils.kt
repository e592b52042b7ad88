/*
 * Measures the full screen size in pixels for an activity, from the maximum window bounds on API
 * 30 and later, or else from the display's real metrics.
 */
package ru.welsavia.channelone.tv1player.util

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics

internal object ScreenResolutionUtils {
   /**
    * The full size of the screen the activity is on, system bars included.
    */
   fun getScreenResolution(activity: Activity): ScreenResolution {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         val bounds = activity.windowManager.maximumWindowMetrics.bounds
         return ScreenResolution(bounds.width(), bounds.height())
      }
      val metrics = DisplayMetrics()
      // defaultDisplay is deprecated from API 30, which the branch above already handles.
      @Suppress("DEPRECATION")
      activity.windowManager.defaultDisplay.getRealMetrics(metrics)
      return ScreenResolution(metrics.widthPixels, metrics.heightPixels)
   }

   internal data class ScreenResolution constructor(
      val widthPixels: Int,
      val heightPixels: Int,
   )
}
