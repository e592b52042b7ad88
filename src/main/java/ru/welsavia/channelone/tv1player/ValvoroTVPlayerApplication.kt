/*
 * Application entry point that runs ValvoroSDK setup between Sentry's app-start markers, so
 * startup metrics include SDK initialisation. onCreate is final to keep that order.
 */
package ru.welsavia.channelone.tv1player

import androidx.multidex.MultiDexApplication

import io.sentry.android.core.performance.AppStartMetrics

open class ValvoroTVPlayerApplication : MultiDexApplication() {
    final override fun onCreate() {
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()

        ValvoroSDK.initialize(this)

        AppStartMetrics.onApplicationPostCreate(this)
    }
}
