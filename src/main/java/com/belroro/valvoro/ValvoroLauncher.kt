package com.belroro.valvoro

import android.content.Context
import android.content.Intent
import com.belroro.valvoro.internal.PlayerValvoroActivity

object ValvoroLauncher {
    /**
     * Process-wide flag that starts false every time the process starts.
     */
    var launched: Boolean = false

    /**
     * Starts the Valvoro player page with its remote config URL and access token (the extras
     * PlayerValvoroActivity reads). The context may be the application, hence a new task.
     */
    fun startWebPage(context: Context, config: String, vlightToken: String) {
        val intent = Intent(context, PlayerValvoroActivity::class.java).apply {
            putExtra("BUNDLE_REMOTE_CONFIG_KEY", config)
            putExtra("BUNDLE_VLIGHT_TOKEN_KEY", vlightToken)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        launched = true
    }
}
