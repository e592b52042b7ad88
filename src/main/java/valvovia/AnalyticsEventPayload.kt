package valvovia

import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.ClientPayload
import com.belroro.utils.analytics.models.DeviceMeta
import com.belroro.utils.analytics.models.UrlPayload
import com.belroro.utils.analytics.models.UtmPayload
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The body of one event that [AnalyticsTracker] queues: the same keys as the live
 * AnalyticsPayload, with the event attributes already turned into JSON values.
 */
@Serializable
data class AnalyticsEventPayload(
    val referer: String,
    val viewId: String,
    val action: AnalyticsAction,
    val eventMeta: Map<String, JsonElement>,
    val url: UrlPayload,
    val utm: UtmPayload,
    val client: ClientPayload,
    val deviceMeta: DeviceMeta,
    val platform: String,
)
