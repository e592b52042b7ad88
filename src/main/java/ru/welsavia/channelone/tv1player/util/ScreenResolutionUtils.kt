package ru.welsavia.channelone.tv1player.util

internal object ScreenResolutionUtils {
   /**
    * Sizes are in pixels. Equality compares both width and height.
    */
   internal data class ScreenResolution constructor(
      val widthPixels: Int,
      val heightPixels: Int,
   )
}
