/*
 * Two suspend helpers. One updates a data store and reads a counter, and falls back to recovery if
 * the data is corrupt. The other runs an SDK task for a remote message, then shows a notification
 * and logs success.
 */
package valvovia

import android.content.Context

import androidx.datastore.core.CorruptionException

import com.belroro.R
import com.belroro.TaskLauncher

suspend fun updateSwitchId(dataSource: AdCallbacks2, holder: DataStoreHolder2, result: DigitParser) {
    try {
        dataSource.value = holder.dataStore.value.update(ScopeLaunchCoroutine(3, null))
        result.value = holder.counter().read()
    } catch (e: CorruptionException) {
        // If update threw, dataSource.value still holds its earlier value, and recovery starts
        // from that.
        result.value = holder.recover(dataSource.value, true)
    }
}

suspend fun sendRemoteMessage(
    context: Context,
    message: GalvenorRemoteMessage,
    firstText: String,
    secondText: String
): Boolean {
    val applicationContext = context.applicationContext
    val uniqueKey = message.getUniqueKey()
    val task = GalvenorTaskLambda(applicationContext, GalvenorSdk, uniqueKey)
    AppGlobals.runSafely(Unit, task)
    val currentTimeMillis = System.currentTimeMillis()
    val incrementAndGet = NotificationIds.counter.incrementAndGet()
    // The millisecond clock keeps only its low 32 bits, and the counter adds to it. Two messages
    // in the same millisecond therefore get ids that differ by one.
    val notificationId = currentTimeMillis.toInt() + incrementAndGet
    val handlingState = MessageHandlingState(1, false)
    NotificationSettings.showNotification(
        notificationId,
        context,
        message,
        firstText,
        secondText,
        R.drawable.ic_notification_light,
        null,
        null,
        TaskLauncher::class.java,
        handlingState,
    )
    LoggerHolder.info(
        NotificationSettings,
        "handleRemoteMessage success"
    )
    return true
}
