package ru.obverix.push.googleimpl.internal

import com.belroro.R
import valvovia.LogLevel
import valvovia.LogScope
import valvovia.Logging
import valvovia.MessagingService
import valvovia.PushMessage
import valvovia.PushNotifications
import valvovia.PushService
import valvovia.SendPushTokenTask
import valvovia.TaskLauncher

/**
 * Service that handles firebase messaging events.
 */
public class FcmService : MessagingService() {

    /**
     * Holds the context and dependencies used to show pushes and register tokens.
     */
    public lateinit var pushService: PushService

    /**
     * pushService must be assigned before any callback. Reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    public override fun onNewToken(token: String) {
        val service = pushService
        val context = service.context
        val tokenHandler = service.tokenHandler
        // Token registration runs off the calling thread.
        TaskLauncher.launch(SendPushTokenTask(context, token, tokenHandler))
    }

    public override fun onMessageReceived(message: PushMessage) {
        val service = pushService
        val strings = service.resourceProvider.strings
        // Both channel strings are looked up outside the try, so a failed lookup is not caught
        // here.
        val channelId = strings.getString(R.string.DEFAULT_NOTIFICATION_CHANNEL_ID)
        val channelName = strings.getString(R.string.notification_channel_name_notify)
        // A failure while showing the notification is logged, not propagated to the caller.
        try {
            PushNotifications.showNotification(
                PushNotifications.INSTANCE,
                service.context,
                message,
                channelId,
                channelName,
                R.drawable.ic_notification_light
            )
        } catch (e: Exception) {
            val scope = LogScope.Named("PushService")
            // With no logger installed, the caught error is dropped and IllegalStateException
            // escapes instead.
            val logger = Logging.logger ?: throw IllegalStateException("logger must be initialized first")
            logger.log(LogLevel.ERROR, scope, e, null)
        }
    }
}
