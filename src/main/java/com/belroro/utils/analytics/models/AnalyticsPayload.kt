package com.belroro.utils.analytics.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import valvovia.UuidConstants

/**
 * The analytics payload of a single event.
 */
@Serializable
data class AnalyticsPayload(
    val referer: String = "",

    /** defaults to the string form of the all-zero id */
    val viewId: String = UuidConstants.DEFAULT.toString(),

    val action: AnalyticsAction = AnalyticsAction.UNKNOWN,

    /** Plain values (strings, numbers, booleans, lists); AnalyticsPayloadAdapter writes them. */
    val eventMeta: Map<String, @Contextual Any?> = emptyMap(),

    val url: UrlPayload = UrlPayload.EMPTY,

    val utm: UtmPayload = UtmPayload.EMPTY,

    val emMeta: EmMeta? = null,

    val client: ClientPayload = ClientPayload.EMPTY,

    val deviceMeta: DeviceMeta = DeviceMeta.EMPTY,

    val platform: String = ""
) {
    companion object {
        /**
         * Built once from every default when the companion first loads, so its viewId holds the
         * view id source value from that moment, not later ones.
         */
        private val EMPTY = AnalyticsPayload()
    }
}
