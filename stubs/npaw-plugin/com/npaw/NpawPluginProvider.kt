// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): NpawPluginProvider.
// Keeps the one plugin instance made by initialize().
package com.npaw

import android.app.Application
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.util.extensions.Log

object NpawPluginProvider {
    @Volatile
    private var instance: NpawPlugin? = null

    @JvmStatic
    @JvmOverloads
    fun initialize(
        accountCode: String,
        application: Application,
        analyticsOptions: AnalyticsOptions = AnalyticsOptions(),
        logLevel: Log.Level? = null,
    ) {
        instance = NpawPlugin(accountCode, application, analyticsOptions)
    }

    /** The plugin, or null before initialize(). */
    @JvmStatic
    fun getInstance(): NpawPlugin? = instance
}
