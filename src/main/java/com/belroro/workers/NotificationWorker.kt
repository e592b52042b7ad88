/*
 * Posts a reminder notification that opens the downloads screen when tapped. doWork moves the work
 * to the IO dispatcher and runs notificationTask. notificationTask registers the notification
 * channel, builds a PendingIntent to TaskLauncher carrying the downloads URI, and posts the
 * notification. It returns success once the notification is posted.
 */
package com.belroro.workers

import android.app.NotificationManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.belroro.R
import com.belroro.TaskLauncher
import com.belroro.utils.ResourceReader
import kotlin.random.Random

class NotificationWorker(
    val context: Context,
    params: WorkerParameters,
    private val resourceReader: ResourceReader
) :
    CoroutineWorker(context, params) {


    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) { notificationTask() }
    }

    /**
     * Posts the "you have downloaded videos" reminder, which opens the downloads screen.
     */
    private fun notificationTask(): Result {
        val message = resourceReader.getString(R.string.notification_has_downloaded_video_msg)
        val channelName = context.getString(R.string.notification_channel_name_notify)
        // Registering an existing channel id again does not add a second channel, so this can run
        // on every execution.
        val channel = NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        channel.lightColor = context.getColor(R.color.mango)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)
        val intent = Intent(context, TaskLauncher::class.java)
        intent.data = Uri.parse("mediaapp://downloads")
        // Request code 0 with FLAG_UPDATE_CURRENT makes every run reuse one PendingIntent. A
        // mutability flag such as FLAG_IMMUTABLE must be given when targeting Android 12 and
        // later.
        val activity = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentText(message)
            .setContentIntent(activity)
            .setSmallIcon(R.drawable.ic_notification_light)
            .setAutoCancel(true)
            .build()
        // The id is random in 0..9999, so successive reminders usually appear separately. A
        // repeated id replaces the earlier notification.
        notificationManager.notify(Random.nextInt(10000), notification)
        return Result.success()
    }

    /** Builds the worker from WorkManager's per-run arguments. */
    interface Factory {
        fun create(context: Context, parameters: WorkerParameters): androidx.work.ListenableWorker
    }

    companion object {
        private const val CHANNEL_ID = "com.belroro.download.notify.notification"
    }
}
