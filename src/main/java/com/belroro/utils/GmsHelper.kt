package com.belroro.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.cast.framework.CastContext
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps only the application context, so this singleton never holds an Activity.
 */
@Singleton
class GmsHelper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * The shared cast context, or null when Google Play services are missing on the device.
     * CastContext.getSharedInstance must be called on the main thread.
     */
    fun getCastContext(): CastContext? =
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            CastContext.getSharedInstance(context)
        } else {
            null
        }

    /** True when Google Play services are present and recent enough for this app. */
    fun isGmsAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            context,
            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        ) == ConnectionResult.SUCCESS
}
