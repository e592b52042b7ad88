/*
 * Exposes session request parameters as getters tagged with @Param keys and priorities. Each
 * getter recomputes its value from the analytics options, the Android context or the default
 * locale on every read, so nothing is cached.
 */
package com.npaw.analytics.session

import android.annotation.SuppressLint
import android.content.Context

import com.npaw.core.data.DeviceInfo
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.util.Utils
import com.npaw.shared.core.params.Param

import java.util.Locale

@SuppressLint("DDLintContextComplying")
class SessionParams(
    private val analyticsOptions: AnalyticsOptions,
    private val context: Context
) {

    /**
     * Every device field comes from the options; only the device type also takes the context.
     */
    @get:Param(key = "deviceInfo", priority = 9)
    val deviceInfoString: String get() = DeviceInfo.Builder()
        .setDeviceBrand(analyticsOptions.deviceBrand)
        .setDeviceModel(analyticsOptions.deviceModel)
        .setDeviceType(analyticsOptions.deviceType, context)
        .setDeviceCode(analyticsOptions.deviceCode)
        .setDeviceOsName(analyticsOptions.deviceOsName)
        .setDeviceOsVersion(analyticsOptions.deviceOsVersion)
        .build()
        .mapToJSONString()

    /**
     * Locale strings use an underscore, so en_US is sent as en-US.
     */
    @get:Param(key = "language", priority = 9)
    val language: String get() = Locale.getDefault().toString().replace('_', '-')

    @get:Param(key = "navContext", priority = 10)
    val navContext: String get() = Utils.getApplicationName(context)
}
