package com.belroro.valvoro.internal

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageButton
import androidx.core.view.WindowCompat
import com.belroro.R
import valvovia.BaseActivity
import valvovia.DecorViewWrapper
import valvovia.InsetsController.InsetsControllerApi30
import valvovia.InsetsController.InsetsControllerApi35
import valvovia.InsetsController.InsetsControllerLegacy
import valvovia.PlayerCloseListener
import valvovia.ValvoroFragment

internal class PlayerValvoroActivity : BaseActivity() {

    /** Lifecycle method called when the activity is first created. */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseActivity>.onCreate(savedInstanceState)

        setContentView(R.layout.act_valvoro)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Let the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val insetsHandler = DecorViewWrapper(window.decorView)

        // The first matching branch wins, so the higher API thresholds must stay above the lower
        // ones.
        val insetsController = when {
            Build.VERSION.SDK_INT >= 35 -> {
                InsetsControllerApi35(window, insetsHandler)
            }
            Build.VERSION.SDK_INT >= 30 -> {
                InsetsControllerApi30(window, insetsHandler)
            }
            else -> {
                InsetsControllerLegacy(window, insetsHandler)
            }
        }

        insetsController.apply {
            hideSystemBars()
            applyBehavior()
        }

        // Set only on first creation, not again when recreated from saved state.
        if (savedInstanceState == null) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }

        findViewById<ImageButton>(R.id.playerCloseButton).setOnClickListener(PlayerCloseListener(this))

        // With no intent, no fragment is added and only the close button works.
        intent ?: return

        // Missing extras become empty strings, so the fragment always receives both arguments.
        val remoteJsonUrl = intent.extras?.getString("BUNDLE_REMOTE_CONFIG_KEY") ?: ""
        val vLightToken = intent.extras?.getString("BUNDLE_VLIGHT_TOKEN_KEY") ?: ""

        val force = Bundle().apply {
            putString("arg_remote_config_url", remoteJsonUrl)
            putString("access_token", vLightToken)
        }

        ValvoroFragment()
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
