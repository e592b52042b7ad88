/*
 * Builds one analytics event per call, serializes it to JSON and queues it in a local analytics
 * table as Base64. trackEvent gathers several inputs into an AnalyticsEventPayload: the caller's
 * attributes, the URL and UTM parameters, the session id, the signed-in account and device
 * details. It then inserts the resulting AnalyticsEntity on a background IO coroutine and logs the
 * JSON. Nothing is recorded while enabled is false, but view events still extend the window
 * history. The queryParams and windowsHistory fields are mutable state shared across calls and are
 * not guarded by any lock.
 */
package valvovia


import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.device.DeviceRepositoryImpl
import com.belroro.utils.DeviceType
import android.content.Context
import android.view.WindowManager
import androidx.work.WorkManager
import android.os.Build
import com.belroro.database.analytics.api.AnalyticsDao
import com.belroro.database.analytics.api.AnalyticsEntity
import com.belroro.utils.analytics.models.ClientPayload
import com.belroro.utils.analytics.models.DeviceMeta
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.UrlPayload
import com.belroro.utils.analytics.models.UtmPayload
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Among the dependencies, appConfig is the DAO that receives queued events and appInfo supplies
 * the session id. deviceInfo supplies the device UUID, type and application context,
 * sessionProvider the current account token, and sdkConfig the application id, flavor, platform
 * and vendor.
 */
class AnalyticsTracker(
    private val appConfig: AnalyticsDao,
    private val appInfo: AnalyticsSessionRepository,
    private val deviceInfo: DeviceRepositoryImpl,
    private val sessionProvider: AccountManager,
    private val windowManagerProvider: WorkManager,
    private val sdkConfig: SdkConfig,
) {
    private val job = SupervisorJob()
    /**
     * IO scope backed by a SupervisorJob, so one failed insert does not cancel the scope or later
     * inserts.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)
    private val listeners = ArrayList<EventMeta.Modifier>(3)
    var enabled = false
    /**
     * Query string for the next event only: when non-empty it takes precedence over baseAttr, and
     * it is cleared once that event is built.
     */
    private var queryParams = ""
    /**
     * Names of viewed windows in order, seeded with an empty entry so the first view reports an
     * empty previous window.
     */
    private val windowsHistory = arrayListOf("")

    @OptIn(ExperimentalEncodingApi::class)
    fun trackEvent(
        eventType: EventType4,
        windowName: String,
        baseAttr: String = "",
        extraAttr: () -> Map<String, Any?> = { emptyMap() }
    ) {
        if (enabled) {
            val windowAttr = extraAttr.invoke()
            val mutable = windowAttr.toMutableMap()
            listeners.forEach {
                mutable["isKid"] = true
            }
            val windowAttribute = mutable

            val currentParamString = queryParams.ifEmpty { baseAttr }
            val windowAttributeValues = windowAttribute.mapValues { toAnalyticsValue(it.value) }

            val windowPayload = UrlPayload(
                "${sdkConfig.applicationId}.${sdkConfig.flavor}",
                windowName,
                currentParamString
            )

            // "key=value" pairs separated by '&'; a pair without '=' maps to null
            val utmParams = currentParamString.split("&").associate {
                val pair = it.split("=")
                pair[0] to pair.getOrNull(1)
            }
            // Missing UTM keys stay null and duplicate keys keep their last value. For example
            // "utm_source=tv&utm_medium=push" gives source "tv" and medium "push", while an empty
            // query string yields one empty key and all five fields null.
            val utmPayload = UtmPayload(
                utmParams["utm_campaign"],
                utmParams["utm_content"],
                utmParams["utm_medium"],
                utmParams["utm_source"],
                utmParams["utm_term"]
            )

            val emVer = appInfo.sessionId

            val previousWindow = if (eventType == EventType4.VIEW) {
                // Takes the most recent window that differs from the one now shown, so repeated
                // views of a window don't report itself. With history ["", "home", "catalog"] and
                // windowName "catalog" the index is 1, giving "home". If every entry equals
                // windowName the index is -1 and getOrElse yields null.
                val windowIndex = windowsHistory.indexOfLast { it != windowName }
                windowsHistory.getOrElse(windowIndex) { null }
            } else {
                null
            }

            val prevEmWindow = previousWindow.orEmpty()

            val account = sessionProvider.accountFlow.value.tokenInfo
            val billingId = account.billingId
            // A null or blank billing id is sent as an empty string.
            val userPayload = ClientPayload(
                account.accountId,
                account.profileId,
                if (billingId.isNullOrBlank()) "" else billingId
            )

            val platform = sdkConfig.platform
            val gdid = deviceInfo.getDeviceUUID()
            val device = when (deviceInfo.getDeviceType()) {
                DeviceType.PHONE -> "mobile"
                DeviceType.TABLET -> "tablet"
                DeviceType.UNKNOWN -> "other"
            }
            // Release name and API level joined by a slash, such as "13/33".
            val os = "${Build.VERSION.RELEASE}/${Build.VERSION.SDK_INT}"

            // API 30 and later measure the current window bounds, while earlier versions use the
            // display metrics. Both give width x height in pixels, such as "1080x2400".
            val screenSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = (deviceInfo.applicationContext
                    .getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics.bounds
                "${windowMetrics.width()}x${windowMetrics.height()}"
            } else {
                val displayMetrics = deviceInfo.applicationContext.resources.displayMetrics
                "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}"
            }

            val devicePayload = DeviceMeta(os = platform, deviceId = gdid, osVersion = os, resolution = screenSize, deviceType = device)

            val vendor = sdkConfig.vendor

            val payload = AnalyticsEventPayload(
                prevEmWindow,
                emVer,
                eventType,
                windowAttributeValues,
                windowPayload,
                utmPayload,
                userPayload,
                devicePayload,
                vendor,
            )

            val rawEventPayload = Json.encodeToString(AnalyticsEventPayload.serializer(), payload)

            // The id is passed as 0, alongside the creation time in milliseconds and the JSON as
            // Base64 of its UTF-8 bytes.
            val entity = AnalyticsEntity(
                0L,
                System.currentTimeMillis(),
                Base64.encode(rawEventPayload.toByteArray())
            )

            queryParams = ""

            // The insert runs asynchronously, so the row may not be stored yet when trackEvent
            // returns or when the debug line is logged.
            scope.launch {
                appConfig.insert(entity)
            }
            val tag = LogTag("Analytics")
            // Throws IllegalStateException when no logger instance is set, after the insert has
            // already been launched.
            if (LoggerHolder.instance == null) error("logger must be initialized first")
            LoggerHolder.write(LogLevel.DEBUG, tag, null, "enqueue event with payload = $rawEventPayload")
        }

        // Runs whether or not tracking is enabled, and only after the previous window was looked
        // up.
        if (eventType == EventType4.VIEW) {
            windowsHistory.add(windowName)
        }
    }
}

/**
 * One event attribute as JSON: strings, numbers and booleans as they are, enums by name, lists
 * and maps element by element, null as JSON null, anything else by its string form.
 */
private fun toAnalyticsValue(value: Any?): JsonElement = when (value) {
    // Nesting of lists and maps is followed recursively, and each map key becomes text through
    // toString, so a null key becomes "null".
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Enum<*> -> JsonPrimitive(value.name)
    is Iterable<*> -> JsonArray(value.map { toAnalyticsValue(it) })
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toAnalyticsValue(it.value) })
    else -> JsonPrimitive(value.toString())
}
