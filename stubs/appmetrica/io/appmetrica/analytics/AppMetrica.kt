// Stand-in for io.appmetrica.analytics:analytics (not served by the registry): remembers that it was
// activated and with which key; reports nothing.
package io.appmetrica.analytics

import android.app.Application
import android.content.Context

object AppMetrica {
    @Volatile
    var activatedConfig: AppMetricaConfig? = null
        private set

    @Volatile
    var autoTrackingEnabled: Boolean = false
        private set

    @JvmStatic
    fun activate(context: Context, config: AppMetricaConfig) {
        activatedConfig = config
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        autoTrackingEnabled = true
    }
}
