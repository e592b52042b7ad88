/*
 * Describes one analytics event as a kotlinx-serializable record in which every field has a
 * default, so a payload can be built from only the parts a caller has; eventMeta values go through
 * a contextual serializer.
 */
package valvovia

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.belroro.utils.analytics.models.UrlPayload
import kotlinx.serialization.Contextual

@Keep
@Serializable
internal data class AnalyticsPayload(
    val referer: String = "",
    @SerialName("view_id")
    val viewId: String = AppIdentifier.DEFAULT.toString(),
    val action: EventType4 = EventType4.UNKNOWN,
    @SerialName("event_meta")
    val eventMeta: Map<String, @Contextual Any?> = emptyMap(),
    val url: UrlPayload = UrlPayload.EMPTY,
    val utm: UtmPayload = UtmPayload.EMPTY,
    val emMeta: EmMeta? = null,
    val client: ClientPayload = ClientPayload.EMPTY,
    @SerialName("device_meta")
    val deviceMeta: DeviceMeta = DeviceMeta.EMPTY,
    val platform: String = ""
) {
    companion object {
        private val EMPTY = AnalyticsPayload()
    }
}
