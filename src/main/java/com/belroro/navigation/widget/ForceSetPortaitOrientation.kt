/*
 * Asks OrientationController for sensor-driven portrait whenever this screen resumes and, except
 * on phones, for full-sensor rotation when it pauses. Each request is launched as a coroutine on
 * the owner's lifecycleScope, so the pause of one screen and the resume of the next decide which
 * orientation holds last.
 */
package com.belroro.navigation.widget

import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belroro.navigation.BaseScreen
import com.belroro.utils.OrientationController
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import kotlinx.coroutines.launch

@Composable
fun BaseScreen.ForceSetPortraitOrientation() {
  // Read once per composition; on a phone (false) pausing leaves the portrait request in place.
  val lockOnPause = !LocalDeviceConfig.current.isPhone
  LifecycleScreenEffect {
    object : DefaultLifecycleObserver {
      override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (lockOnPause)
          owner.lifecycleScope.launch {
            OrientationController.sendOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)
          }
      }

      override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Sent on every resume, including the first, so coming back to this screen always requests
        // portrait again.
        owner.lifecycleScope.launch {
          OrientationController.sendOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
        }
      }
    }
  }
}
