package valvovia


import com.belroro.utils.DeviceType
import android.os.Build
import com.belroro.database.analytics.api.AnalyticsEntity
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class AnalyticsTracker(
    private val appConfig: AppConfig,
    private val appInfo: AnalyticsSessionRepository,
    private val deviceInfo: DeviceInfo2,
    private val sessionProvider: AccountManager,
    private val windowManagerProvider: WorkManagerRef,
    private val sdkConfig: SdkConfig,
) {
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    private val listeners = ListenerRegistry(3, false)
    var enabled = false
    private var queryParams = ""
    /**
     * Seeded with an empty entry, so the first VIEW reports an empty previous window instead of
     * none.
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
            listeners.items.forEach {
                mutable["isKid"] = true
            }
            val windowAttribute = mutable

            // Pending query params take priority over baseAttr and are cleared after one enabled
            // event.
            val currentParamString = queryParams.ifEmpty { baseAttr }
            val windowAttributeValues = windowAttribute.mapValues { toAnalyticsValue(it.value) }

            val windowPayload = EventWindow(
                "${sdkConfig.applicationId}.${sdkConfig.flavor}",
                windowName,
                currentParamString
            )

            // "key=value" pairs separated by '&'; a pair without '=' maps to null
            val utmParams = currentParamString.split("&").associate {
                // Only the first '=' splits the pair, so "a=b=c" maps "a" to "b"; an empty string
                // maps "" to null.
                val pair = it.split("=")
                pair[0] to pair.getOrNull(1)
            }
            val utmPayload = EventUtm(
                utmParams["utm_campaign"],
                utmParams["utm_content"],
                utmParams["utm_medium"],
                utmParams["utm_source"],
                utmParams["utm_term"]
            )

            val emVer = appInfo.version

            val previousWindow = if (eventType == EventType4.VIEW) {
                // Skips repeated views of the same window. Example: history ["", "A", "B"] and
                // window "B" gives index 1, so "A"; -1 yields null.
                val windowIndex = windowsHistory.indexOfLast { it != windowName }
                windowsHistory.getOrElse(windowIndex) { null }
            } else {
                null
            }

            val prevEmWindow = previousWindow.orEmpty()

            val account = sessionProvider.getProfileFlow().value.account
            val emailOrPhone = account.emailOrPhone
            val userPayload = EventUser(
                account.gemiusId,
                account.userId,
                if (emailOrPhone.isNullOrBlank()) "" else emailOrPhone
            )

            val platform = sdkConfig.platform
            val gdid = deviceInfo.getDeviceId()
            val device = when (deviceInfo.getDeviceType().value) {
                DeviceType.PHONE -> "mobile"
                DeviceType.TABLET -> "tablet"
                DeviceType.UNKNOWN -> "other"
            }
            val os = "${Build.VERSION.RELEASE}/${Build.VERSION.SDK_INT}"

            // currentWindowMetrics needs API 30 (R); older releases fall back to display metrics.
            val screenSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics =
                    deviceInfo.getWindowManager().value.currentWindowMetrics.bounds
                "${windowMetrics.width()}x${windowMetrics.height()}"
            } else {
                val displayMetrics = deviceInfo.getContext().resources.displayMetrics
                "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}"
            }

            val devicePayload = EventParams(platform, gdid, os, screenSize, device)

            val vendor = sdkConfig.vendor

            val payload = Analytics(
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

            val rawEventPayload = Json.encodeToString(Analytics.serializer(), payload)

            // Payload is the UTF-8 JSON bytes Base64-encoded; 0L is passed for the id.
            val entity = AnalyticsEntity(
                0L,
                System.currentTimeMillis(),
                Base64.encode(rawEventPayload.toByteArray())
            )

            queryParams = ""

            // Storing runs on the IO dispatcher; SupervisorJob keeps one failed insert from
            // cancelling later ones.
            scope.launch {
                appConfig.addEvent(entity)
            }
            val tag = LogTag("Analytics")
            // The event is already enqueued at this point, so this check only guards the log call.
            if (Logger.instance == null) error("logger must be initialized first")
            writeLog(LogLevel.DEBUG, tag, null, "enqueue event with payload = $rawEventPayload")
        }

        // History grows on every VIEW, even while tracking is disabled, so the previous window
        // stays correct once tracking is enabled.
        if (eventType == EventType4.VIEW) {
            windowsHistory.add(windowName)
        }
    }
}
