package cloud.galvenor.mobile_sdk

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.logger.GalvenorLog
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.models.EventType
import cloud.galvenor.mobile_sdk.models.operation.request.OperationBodyRequest
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Entry point of the Galvenor SDK as the app uses it: operations are turned into events and kept
 * in the queue of events waiting to be sent, in the order they were executed.
 */
object Galvenor : GalvenorLog {

    private val gson = Gson()

    private val pendingEvents = ConcurrentLinkedQueue<Event>()

    /** Events queued by executeAsyncOperation and not sent yet, oldest first. */
    val queuedEvents: List<Event>
        get() = pendingEvents.toList()

    /**
     * Queues the operation named [operationSystemName] with its body as JSON. A body that cannot be
     * written is logged and the operation is dropped.
     */
    fun executeAsyncOperation(
        context: Context,
        operationSystemName: String,
        operationBody: OperationBodyRequest,
    ) {
        try {
            val event = Event(
                eventType = EventType.AsyncOperation(operationSystemName),
                body = gson.toJson(operationBody),
            )
            pendingEvents.add(event)
        } catch (e: Exception) {
            logWarn("executeAsyncOperation failed for $operationSystemName", e)
        }
    }

    /**
     * Shows a Galvenor push as a notification on [channelId] (created with [channelName] when
     * missing). Messages that are not Galvenor's, having no uniqueKey, give false and show nothing.
     * A tap opens the app's launcher activity with the push link, if any, as its "push_url" extra.
     */
    fun handleRemoteMessage(
        context: Context,
        message: RemoteMessage,
        channelId: String,
        channelName: String,
    ): Boolean {
        val converted = GalvenorFirebase.convertToGalvenorRemoteMessage(message)
        if (converted == null) {
            logWarn("Cannot convert message: $message")
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // High importance with the default sound; no lights and no vibration.
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            channel.setShowBadge(true)
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, android.app.Notification.AUDIO_ATTRIBUTES_DEFAULT)
            channel.enableLights(false)
            channel.enableVibration(false)
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent().setPackage(context.packageName)
        // The app's launcher recognises a push by "isOpenedFromPush" and reads its link from "push_url".
        launchIntent.putExtra("isOpenedFromPush", true)
        converted.pushLink?.takeIf { it.isNotBlank() }?.let { launchIntent.putExtra("push_url", it) }
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val contentIntent = PendingIntent.getActivity(
            context,
            converted.uniqueKey.hashCode(),
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(converted.title)
            .setContentText(converted.description)
            .setStyle(NotificationCompat.BigTextStyle().bigText(converted.description))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        return try {
            NotificationManagerCompat.from(context).notify(converted.uniqueKey.hashCode(), notification)
            true
        } catch (e: SecurityException) {
            // Notifications are not permitted for the app.
            logWarn("Cannot show push ${converted.uniqueKey}", e)
            false
        }
    }

    /**
     * Keeps the push token of [provider] for the SDK; a blank token is not stored.
     */
    fun updatePushToken(context: Context, token: String, provider: GalvenorFirebase) {
        if (token.isBlank()) {
            logWarn("Token is empty! Skipping update token.")
            return
        }
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_PUSH_TOKEN + provider.tag, token)
            .apply()
    }

    private const val PREFERENCES = "galvenor_preferences"
    private const val KEY_PUSH_TOKEN = "push_token_"
}
