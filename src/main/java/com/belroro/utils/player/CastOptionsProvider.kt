/*
 * Configures Cast for the app: a media notification with three actions handled by the framework's
 * MediaIntentReceiver, plus the receiver application id. No session providers are added beyond the
 * framework's own.
 */
package com.belroro.utils.player

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

public class CastOptionsProvider : OptionsProvider {

    /**
     * The notification shows SKIP_NEXT, TOGGLE_PLAYBACK and STOP_CASTING; the compact view shows
     * entries 1 and 2, TOGGLE_PLAYBACK and STOP_CASTING. The builders throw if an index lies
     * outside the action list.
     */
    override fun getCastOptions(context: Context): CastOptions {
        val actions = listOf(
            "com.google.android.gms.cast.framework.action.SKIP_NEXT",
            "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
            "com.google.android.gms.cast.framework.action.STOP_CASTING",
        )
        val compatActionIndices = intArrayOf(1, 2)
        // The index array refers to positions in the actions list, so reordering that list changes
        // which buttons the compact view shows.
        val notificationOptions = NotificationOptions.Builder()
            .setActions(actions, compatActionIndices)
            .build()

        // Naming MediaIntentReceiver routes notification button taps back to the Cast framework.
        // The class is given as a string, so the compiler cannot check it.
        val mediaOptions = CastMediaOptions.Builder()
            .setMediaIntentReceiverClassName("com.google.android.gms.cast.framework.media.MediaIntentReceiver")
            .setNotificationOptions(notificationOptions)
            .build()

        return CastOptions.Builder()
            .setReceiverApplicationId("YOUR_CAST_RECEIVER_APP_ID")
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider> {
        return mutableListOf()
    }
}
