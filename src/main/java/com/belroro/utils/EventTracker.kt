/*
 * Forwards named in-app events with string parameters to AppsFlyer and holds a shared date-time
 * formatter.
 */
package com.belroro.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import valvovia.AppsFlyerTracker

@Singleton
class EventTracker @Inject constructor(
    private val appsFlyer: AppsFlyerTracker,
) {

    /**
     * Sends one in-app event through AppsFlyer; null values are sent as empty strings.
     */
    fun trackEvent(name: String, params: Map<String, String?>) {
        appsFlyer.appsFlyer.logEvent(appsFlyer.context, name, params.mapValues { it.value ?: "" })
    }

    companion object {
        /**
         * The locale is read once, when the companion is initialised, so later locale changes
         * leave this formatter unchanged.
         */
        @SuppressLint("ConstantLocale")
        val SDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    }
}
