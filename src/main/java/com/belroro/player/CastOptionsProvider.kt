/*
 * Sets up Google Cast for the player. Tapping the casting notification opens PlayerActivity, and
 * the notification offers skip, play/pause and stop actions. These notification settings are
 * wrapped into media options and returned with the receiver id as the CastOptions.
 */
package com.belroro.player

import android.content.Context
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.player.PlayerActivity
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

@UnstableApi
class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        val builder = NotificationOptions.Builder()
        builder.setTargetActivityClassName(PlayerActivity::class.java.name)
        builder.setActions(
            listOf(
                "com.google.android.gms.cast.framework.action.SKIP_NEXT",
                "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
                "com.google.android.gms.cast.framework.action.STOP_CASTING"
            ),
            intArrayOf(1, 2)
        )
        val notificationOptions = builder.build()
        val castMediaOptionsBuilder = CastMediaOptions.Builder()
        castMediaOptionsBuilder.setNotificationOptions(notificationOptions)
        val mediaOptions = castMediaOptionsBuilder.build()
        return CastOptions.Builder().setReceiverApplicationId("CAST_RECEIVER_APP_ID")
            .setCastMediaOptions(mediaOptions).build()
    }

    /**
     * Returns an empty list, so no session types beyond the default Cast one are added.
     */
    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider> =
        ArrayList()

    companion object
}
