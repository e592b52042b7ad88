/*
 * Holds four untyped values and a kind code, and on invoke casts them to the types that kind needs
 * and performs one task: running an action, turning an in-app shown payload into JSON, converting
 * and handling a remote push message, recording a push click, sending a custom event, or creating
 * a notification channel. The result is the JSON string for kind 1, a Boolean for kind 2 and Unit
 * for every other kind. Nothing is kept between calls, and every input comes from the constructor
 * fields.
 */
package valvovia

import android.app.Notification
import android.app.NotificationChannel
import android.content.Context
import android.provider.Settings
import cloud.galvenor.mobile_sdk.inapp.data.managers.`InAppSerializationManagerImpl$serializeToInAppShownActionString$1$invoke$$inlined$toJsonTyped$1`
import cloud.galvenor.mobile_sdk.models.Configuration
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.models.EventType
import cloud.galvenor.mobile_sdk.models.GalvenorError

/** Runs one of several deferred actions, chosen by [kind], on the captured values. */
@Suppress("UNCHECKED_CAST")
class DeferredAction4(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : LambdaBase(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Any kind other than 0 to 4 falls to the notification-channel branch, and in every branch
        // a field whose runtime type does not match its cast throws ClassCastException.
        when (kind) {
            0 -> {
                (first as ActionRunner).run(second as Function0<Unit>, third as RunOptions, fourth as RunCallback)
                return Unit
            }
            1 -> {
                // Serializes an InAppShownPayload built from second, third and fourth with the
                // serializer's gson, passing an explicit type token.
                val json: String = (first as InAppSerializer).gson.toJson(
                    InAppShownPayload(second as String, third as String, fourth as Map<*, *>),
                    `InAppSerializationManagerImpl$serializeToInAppShownActionString$1$invoke$$inlined$toJsonTyped$1`().type,
                )
                return json
            }
            2 -> {
                val remoteMessage = third as IncomingRemoteMessage
                GalvenorUtils.traceCall("handleRemoteMessage", false)
                val channelId = first as String
                val channelName = second as String
                GalvenorSdk.logEntry(
                    "handleRemoteMessage. channelId: $channelId, channelName: $channelName, " +
                        "channelDescription: null, defaultActivity: TaskLauncher, activities: ${null}"
                )
                // An empty converter list is only logged; the loop below then leaves converted
                // null, so this branch returns false.
                if (GalvenorSdk.pushConverters.isEmpty()) {
                    GalvenorSdk.logInfo("No push converters found")
                }
                var converted: mh9? = null
                // Converters are tried in list order and the first non-null result wins, so later
                // converters are not consulted.
                for (converter in GalvenorSdk.pushConverters) {
                    converted = (converter as PushConverterImpl).converter
                        .convertOrNull(null, io.sentry.android.replay.y(13, remoteMessage)) as mh9?
                    if (converted != null) {
                        break
                    }
                }
                return if (converted == null) {
                    GalvenorSdk.logInfo("Cannot convert message: $remoteMessage")
                    false
                } else {
                    LoggerHolder.debug(GalvenorSdk, "Try to handle converted message: $converted")
                    // Hands the context, the converted message and the channel values to a
                    // SuspendTask3 run through ItemLookup2.blockingCall in the restart scope's
                    // context, and returns its result cast to Boolean.
                    ItemLookup2.blockingCall(
                        GalvenorSdk.restartScope.context,
                        SuspendTask3(fourth as Context, converted, channelId, channelName, null, 10),
                    ) as Boolean
                }
            }
            3 -> {
                val source = first as ClickSource
                GalvenorSdk.prepare(source)
                val uniqKey = third as String
                val buttonUniqKey = fourth as String
                LoggerHolder.info(second as GalvenorSdk, "onPushClicked. uniqKey: $uniqKey, buttonUniqKey: $buttonUniqKey")
                EventDispatcher.dispatch(Unit, PushClickEvent(source, PushClick(uniqKey, buttonUniqKey)))
                // The follow-up launch is skipped during first initialization, but the click event
                // above has already been dispatched either way.
                if (!ConfigStore2.isFirstInitialization()) {
                    CoroutineBuilders.launchTask(GalvenorSdk.restartScope, null, null, SuspendActionLambda2(source, null, 18), 3)
                }
                return Unit
            }
            4 -> {
                val callback = first as io.sentry.android.replay.capture.e
                var configuration: Configuration? = GalvenorCore.configHolder.currentConfiguration()
                // A missing configuration or a first initialization reports GalvenorError.Unknown
                // to the callback and sends nothing; otherwise the same callback is passed on to
                // sendEvent.
                if (ConfigStore2.isFirstInitialization() || configuration == null) {
                    LoggerHolder.error(GalvenorTracker2, "Configuration was not initialized")
                    callback.invoke(GalvenorError.Unknown())
                    configuration = null
                }
                if (configuration != null) {
                    val eventName = second as String
                    val body = third as String
                    val eventType = EventType.g(eventName)
                    // The event is both launched as a CustomEventTask and sent through the event
                    // repository with the device UUID, and both use the same eventType and body.
                    CoroutineBuilders.launchTask(GalvenorSdk.restartScope, null, null, CustomEventTask(eventType, body, null), 3)
                    val event = Event(eventType = eventType, body = body)
                    val deviceUuid = ConfigStore2.deviceUuid()
                    EmptyMarker7.appModule.eventsModule.eventRepository()
                        .sendEvent(configuration, deviceUuid, event, false, fourth as EventResultCallback, callback)
                }
                return Unit
            }
            else -> {
                val context = first as Context
                val notifications = m0a(context)
                val channelId = second as String
                val soundUri = Settings.System.DEFAULT_NOTIFICATION_URI
                val attributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
                val channelName = third as String
                val description = fourth as String
                // The channel plays the default notification sound with default audio attributes,
                // shows a badge, and has lights and vibration turned off.
                val notificationChannel = NotificationChannel(channelId, channelName, 4)
                notificationChannel.setDescription(description)
                notificationChannel.setGroup(null)
                notificationChannel.setShowBadge(true)
                notificationChannel.setSound(soundUri, attributes)
                notificationChannel.enableLights(false)
                notificationChannel.setLightColor(0)
                notificationChannel.setVibrationPattern(null)
                notificationChannel.enableVibration(false)
                notifications.b.createNotificationChannel(notificationChannel)
                return Unit
            }
        }
    }
}
