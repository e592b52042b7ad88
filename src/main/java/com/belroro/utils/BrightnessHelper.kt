package com.belroro.utils

import android.content.SharedPreferences
import android.view.WindowManager

/**
 * Sets the current activity window's screen brightness for the player's brightness gesture and
 * keeps the last value in SharedPreferences, so a new player starts with it.
 */
class BrightnessHelper(
    private val currentActivityHelper: CurrentActivityHelper,
    private val sharedPreferences: SharedPreferences
) {
    /**
     * The saved brightness in 0..1; BRIGHTNESS_OVERRIDE_NONE (the system's brightness) until a
     * value is set.
     */
    val brightness: Float
        get() = sharedPreferences.getFloat(KEY_BRIGHTNESS, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)

    fun setBrightness(value: Float) {
        sharedPreferences.edit().putFloat(KEY_BRIGHTNESS, value).apply()
        val window = currentActivityHelper.getCurrentActivity()?.window ?: return
        window.attributes = window.attributes.apply { screenBrightness = value }
    }

    private companion object {
        const val KEY_BRIGHTNESS = "player_brightness"
    }
}
