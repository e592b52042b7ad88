/*
 * Lays the activity's content out edge to edge, behind the system bars and into the short-edge
 * display cutout, keeps the screen on, and has swiped-in system bars show only transiently.
 */
package com.belroro.extensions

import android.app.Activity
import android.os.Build
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

fun Activity.setImmersiveMode() {

    WindowCompat.setDecorFitsSystemWindows(window, false)

    // The cutout mode field exists only from API 28 (P), so older devices skip it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES

    window.addFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
    )

    WindowInsetsControllerCompat(window, window.decorView).apply {

        WindowCompat.setDecorFitsSystemWindows(window, false)

        hide(519)

        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
