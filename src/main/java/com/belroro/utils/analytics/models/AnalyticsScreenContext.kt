package com.belroro.utils.analytics.models

import android.os.Parcelable

/**
 * Simple interface which represents a [Parcelable] screen context used for analytics.
 */
sealed interface AnalyticsScreenContext : Parcelable {
    /**
     * Path describing the current screen.
     */
    val urlPath: String
}
