/*
 * Hosts a full-screen player. onCreate inflates the layout, keeps the screen on, hides the system
 * bars and wires the close button to finish. It then copies two string extras from the launching
 * intent into the arguments of a ValvoroTVPlayerFragment added to the playerValvoro container. The
 * orientation and the fragment are set only on first creation, so after a recreation the restored
 * state is kept.
 */
package com.belroro.valvoro.internal

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageButton
import androidx.core.view.WindowCompat
import com.belroro.R
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment
import valvovia.BaseActivity

internal class PlayerValvoroActivity : BaseActivity() {

    /** Lifecycle method called when the activity is first created. */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseActivity>.onCreate(savedInstanceState)

        setContentView(R.layout.act_valvoro)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Let the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The compat controller picks the implementation for the device's API level.
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)

        insetsController.apply {
            hide(WindowInsetsCompat.Type.systemBars())
            // Bars reappear briefly on a swipe from an edge and then hide again on their own.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        if (savedInstanceState == null) {
            // Sensor landscape allows either landscape rotation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }

        findViewById<ImageButton>(R.id.playerCloseButton)?.setOnClickListener { finish() }

        intent ?: return

        // A missing extra becomes an empty string, so the fragment always receives both keys.
        val remoteJsonUrl = intent.extras?.getString("BUNDLE_REMOTE_CONFIG_KEY") ?: ""
        val vLightToken = intent.extras?.getString("BUNDLE_VLIGHT_TOKEN_KEY") ?: ""

        val force = Bundle().apply {
            putString("arg_remote_config_url", remoteJsonUrl)
            putString("access_token", vLightToken)
        }

        // On a recreation the fragment manager has already restored the fragment, and adding it
        // here again would stack a second player.
        if (savedInstanceState != null) return

        ValvoroTVPlayerFragment()
            .apply { arguments = force }
            .let {
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.playerValvoro, it)
                    .commit()
            }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
