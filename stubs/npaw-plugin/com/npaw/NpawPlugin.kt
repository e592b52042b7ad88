// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): NpawPlugin.
// Holds the analytics options and builds video adapters; analytics data stays on the device.
package com.npaw

import android.app.Application
import com.npaw.analytics.video.VideoAdapter
import com.npaw.core.options.AnalyticsOptions
import okhttp3.OkHttpClient

class NpawPlugin(
    val accountCode: String,
    val application: Application,
    val analyticsOptions: AnalyticsOptions,
) {
    /** A builder for the adapter of one video view, bound to this plugin's options. */
    fun videoBuilder(): VideoAdapter.Builder = VideoAdapter.Builder(analyticsOptions)

    companion object {
        /** The plugin's shared HTTP client. */
        val httpClient: OkHttpClient by lazy { OkHttpClient() }
    }
}
