/*
 * Receives Firebase Messaging callbacks and passes them to the Galvenor SDK. New tokens are
 * registered with Galvenor, and incoming messages are handed over with the default notification
 * channel's id and name. pushService is lateinit, so reading it before assignment throws
 * UninitializedPropertyAccessException in either callback.
 */
package ru.obverix.push.googleimpl.internal

import cloud.galvenor.mobile_sdk.Galvenor
import com.belroro.R
import com.belroro.repositories.push.PushService
import com.google.firebase.messaging.FirebaseMessagingService as MessagingService
import com.google.firebase.messaging.RemoteMessage as PushMessage
import valvovia.LogLevel
import valvovia.LogScope
import valvovia.Logging

/**
 * Service that handles firebase messaging events.
 */
public class FcmService : MessagingService() {

    /**
     * Holds the context and dependencies used to show pushes and register tokens.
     */
    public lateinit var pushService: PushService

    public override fun onNewToken(token: String) {
        val service = pushService
        Galvenor.updatePushToken(applicationContext, token, service.galvenorFirebase)
    }

    public override fun onMessageReceived(message: PushMessage) {
        val service = pushService
        // Both channel strings are read before the try block, so a missing resource fails outside
        // the error handling.
        val channelId = getString(R.string.DEFAULT_NOTIFICATION_CHANNEL_ID)
        val channelName = getString(R.string.notification_channel_name_notify)
        try {
            Galvenor.handleRemoteMessage(applicationContext, message, channelId, channelName)
        } catch (e: Exception) {
            val scope = LogScope.Named("PushService")
            // If no logger has been set, this throw escapes the catch block, and onMessageReceived
            // ends with IllegalStateException instead of the original error.
            val logger = Logging.logger ?: throw IllegalStateException("logger must be initialized first")
            logger.log(LogLevel.ERROR, scope, e, null)
        }
    }
}
