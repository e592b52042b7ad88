/*
 * Models an analytics event as client, device and platform data plus a nested event payload. Both
 * levels are Parcelable through @Parcelize so they can travel in Android Parcels, and each has an
 * all-default EMPTY instance.
 */
package com.belroro.repositories.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalyticsPayloadEvent(
    override val client: ClientPayload = ClientPayload.EMPTY,
    override val device: DevicePayload = DevicePayload.EMPTY,
    override val platform: String = "",
    val event: EventPayload = EventPayload.EMPTY
) : AnalyticsPayload, Parcelable {

    /**
     * Every field has a default, so EventPayload() equals EMPTY.
     */
    @Parcelize
    data class EventPayload(
        val action: EventAction = EventAction.ACTION_UNKNOWN,
        val value: String = "",
        val label: String = "",
        val context: EventContext = EventContext.UNKNOWN,
        val category: String = "",
        val scope: String = "",
        val index: String = ""
    ) : Parcelable {
        companion object {
            val EMPTY = EventPayload()
        }
    }

    companion object {
        val EMPTY = AnalyticsPayloadEvent()

        const val LABEL_HUMAN = "human data"
        const val LABEL_INDEX = "index data"
        /**
         * Wraps the constructor, but unlike the constructor it requires every argument.
         */
        fun valueOf(
            client: ClientPayload,
            device: DevicePayload,
            platform: String,
            event: EventPayload
        ) = AnalyticsPayloadEvent(
            client = client,
            device = device,
            platform = platform,
            event = event
        )
    }
}
