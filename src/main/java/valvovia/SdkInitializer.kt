/*
 * Runs the SDK's first initialization. It gathers push tokens, notification status and the stored
 * device UUID, then writes them with a fresh random UUID to ConfigStore2. It sends a sync event
 * built from SyncInfo2 and schedules two delayed follow-ups. invoke is a suspend operator, so
 * callers run it as initializer() from a coroutine.
 */
package valvovia

import kotlinx.coroutines.withContext
import android.content.Context

import cloud.galvenor.mobile_sdk.GalvenorConfiguration

import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal class SdkInitializer(
    private val context: Context,
    private val configuration: GalvenorConfiguration,
) {

    suspend operator fun invoke() {
        // Token reading runs on the context of DatabaseRepository.ioScope, and the rest of invoke
        // waits for its result before going on.
        val pushTokens = withContext(DatabaseRepository.ioScope.coroutineContext) {
            PushServiceProvider.instance.getTokens(context)
        }
        val isNotificationEnabled = NotificationHelper.isNotificationsEnabled(context)
        val temporaryUuidValue = DatabaseRepository.getDeviceUUid(context)
        // A new random UUID is made on every call; the same value is stored as the device and sent
        // as lastCreateCustomerUuid.
        val uuid = UUID.randomUUID().toString()
        Logger.d(
            DatabaseRepository,
            "First SDK initialization with " +
                    "deviceUuid: $temporaryUuidValue, " +
                    "pushTokens: $pushTokens, " +
                    "isNotificationEnabled: $isNotificationEnabled",
        )
        val timeZoneId = TimeZone.getDefault().id
        // The time zone is sent only when a customer is to be created; otherwise the field is
        // null.
        val timeZone = if (configuration.shouldCreateCustomer) timeZoneId else null
        val syncInfo = SyncInfo2(
            installationId = configuration.previousInstallationId,
            deviceUuid = configuration.previousDeviceUUID,
            isNotificationEnabled = isNotificationEnabled,
            subscribeCustomerIfCreated = configuration.subscribeCustomerIfCreated,
            lastCreateCustomerUuid = uuid,
            timeZone = timeZone,
            tokens = pushTokens.toTokenData(),
        )

        val handler = ExceptionHandlers.logging
        // Each token is paired with the current time in epoch milliseconds, read separately for
        // each entry.
        val tokenMap = pushTokens.mapValues { (_, token) -> PushTokenEntry(token, Date().time) }
        handler.runCatching(Unit) { ConfigStore2.updatePushTokens(tokenMap) }
        handler.runCatching(Unit) { ConfigStore2.updateIsNotificationEnabled(isNotificationEnabled) }
        handler.runCatching(Unit) { ConfigStore2.updateDevice(uuid) }

        // The first initialization date is stored only once
        if (handler.runCatching(null) { ConfigStore2.getLastInitializeDateTimeUtcString() } == null) {
            val initializeDate = DatabaseRepository.timeProvider.getCurrentDateAndTime().convertToIso8601String()
            handler.runCatching(Unit) { ConfigStore2.updateLastInitializeDateTimeUtcString(initializeDate) }
        }

        handler.runCatching(Unit) {
            SendGalvenorEventAction.invoke(
                shouldCreateCustomer = configuration.shouldCreateCustomer,
                context = context,
                params = syncInfo,
            )
        }

        // Both follow-ups run one second later, each on its own new single-thread executor, after
        // invoke may already have returned.
        Executors.newSingleThreadScheduledExecutor()
            .schedule(Runnable(temporaryUuidValue::updateUuidCallback), 1, TimeUnit.SECONDS)

        Executors.newSingleThreadScheduledExecutor().schedule(
            Runnable { pushTokens.toTokenData().updatePushTokens() },
            1,
            TimeUnit.SECONDS
        )
    }
}
