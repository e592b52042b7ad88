/*
 * Reads analytics payloads with the adapter Moshi supplies for AnalyticsPayload, but writes them
 * field by field in a fixed key order. Each nested object goes to its own adapter, built once in
 * the constructor from the Moshi passed in. The hand-written writer decides which keys appear:
 * referer only for view actions, and emMeta with its null fields kept.
 */
package com.belroro.di.moshi

import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.AnalyticsPayload
import com.belroro.utils.analytics.models.ClientPayload
import com.belroro.utils.analytics.models.DeviceMeta
import com.belroro.utils.analytics.models.EmMeta
import com.belroro.utils.analytics.models.UrlPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AnalyticsPayloadAdapter(moshi: Moshi): JsonAdapter<AnalyticsPayload?>() {

    private val payloadAdapter = moshi.adapter(AnalyticsPayload::class.java)
    private val actionAdapter = moshi.adapter(AnalyticsAction::class.java)
    private val urlPayloadAdapter = moshi.adapter(UrlPayload::class.java)
    /**
     * serializeNulls makes this one adapter write null members, so emMeta and its null fields come
     * out as explicit nulls even when the writer otherwise drops them.
     */
    private val emMetaAdapter = moshi.adapter(EmMeta::class.java).serializeNulls()
    private val clientPayloadAdapter = moshi.adapter(ClientPayload::class.java)
    private val deviceMetaAdapter = moshi.adapter(DeviceMeta::class.java)
    private val eventMetaAdapter = moshi.adapter<Map<String, Any?>?>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        )
    )

    /**
     * Decoding applies none of the write-side rules; every key is read as the class adapter maps
     * it.
     */
    override fun fromJson(reader: JsonReader): AnalyticsPayload? {
        return payloadAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: AnalyticsPayload?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()

        // Any action other than VIEW leaves referer out entirely, not even as null.
        if (value.action == AnalyticsAction.VIEW) {
            writer.name("referer")
            writer.value(value.referer)
        }

        writer.name("viewId")
        writer.value(value.viewId)

        writer.name("action")
        actionAdapter.toJson(writer, value.action)

        writer.name("eventMeta")
        eventMetaAdapter.toJson(writer, value.eventMeta)

        writer.name("url")
        urlPayloadAdapter.toJson(writer, value.url)

        writer.name("emMeta")
        emMetaAdapter.toJson(writer, value.emMeta)

        writer.name("client")
        clientPayloadAdapter.toJson(writer, value.client)

        writer.name("deviceMeta")
        deviceMetaAdapter.toJson(writer, value.deviceMeta)

        writer.name("platform")
        writer.value(value.platform)

        writer.endObject()
    }

}
