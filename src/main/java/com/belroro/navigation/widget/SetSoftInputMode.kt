/*
 * Sets the current activity's window to resize for the keyboard while the calling screen is
 * resumed if resizeWithKeyboard is true, and to pan otherwise; on pause it always goes back to
 * pan.
 */
package com.belroro.navigation.widget

import android.app.Activity
import android.view.WindowManager

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

@Composable
fun SetSoftInputMode(resizeWithKeyboard: Boolean = false) {
  val activity = LocalActivity.current
  // LocalActivity can yield null, and then both effects do nothing.
  LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { activity?.changeSoftInputMode(resizeWithKeyboard) }
  // A later screen that never calls this keeps pan.
  LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { activity?.changeSoftInputMode(false) }
}

/**
 * The window resizes for the keyboard when [resizeWithKeyboard] is true; otherwise it pans.
 */
private fun Activity.changeSoftInputMode(resizeWithKeyboard: Boolean) {
  window.setSoftInputMode(
    if (resizeWithKeyboard) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
  )
}
