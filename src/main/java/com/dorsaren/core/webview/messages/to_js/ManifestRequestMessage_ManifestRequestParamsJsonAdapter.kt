/*
 * Converts ManifestRequestMessage.ManifestRequestParams to and from a JSON object with four
 * required fields: two strings, a long timeslot and an int segmentType. fromJson fills a nullable
 * local for each field while scanning keys in any order. It then builds the params object,
 * throwing for any field that never appeared. toJson writes the four fields in options order.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ManifestRequestMessage_ManifestRequestParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ManifestRequestMessage.ManifestRequestParams>() {
    /**
     * Indices 0 to 3 in this list are the branch numbers in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "cleanedUrl", "timeslot", "segmentType")

    /**
     * Shared by url and cleanedUrl.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "url"
        )

    /**
     * This is a primitive long adapter, so a JSON number that is not a whole long, such as 1.5,
     * fails inside the adapter rather than being rounded.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(), "timeslot"
        )

    /**
     * Likewise for Int: a value outside the Int range fails instead of wrapping.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(), "segmentType"
        )

    /**
     * Each local stays null until its key is read, so a null after the loop means the key was
     * absent. A repeated key overwrites the earlier value, and unknown keys are skipped whole.
     */
    override fun fromJson(reader: JsonReader): ManifestRequestMessage.ManifestRequestParams {
        var url: String? = null
        var cleanedUrl: String? = null
        var timeslot: Long? = null
        var segmentType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Note: Throws if a non-nullable value is null
                    url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                }

                1 -> {
                    // Note: Throws if a non-nullable value is null
                    cleanedUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cleanedUrl", "cleanedUrl", reader)
                }

                2 -> {
                    // Note: Throws if a non-nullable value is null
                    timeslot = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timeslot", "timeslot", reader)
                }

                3 -> {
                    // Note: Throws if a non-nullable value is null
                    segmentType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("segmentType", "segmentType", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are checked in the order written, so the error names the first missing
        // field. For example, {"url":"a","timeslot":5} throws missingProperty for cleanedUrl even
        // though segmentType is missing too.
        return ManifestRequestMessage.ManifestRequestParams(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            cleanedUrl = cleanedUrl
                ?: throw Util.missingProperty("cleanedUrl", "cleanedUrl", reader),
            timeslot = timeslot ?: throw Util.missingProperty("timeslot", "timeslot", reader),
            segmentType = segmentType
                ?: throw Util.missingProperty("segmentType", "segmentType", reader),
        )
    }

    /**
     * Field order in the output matches options. A null value throws NullPointerException and nothing
     * is written.
     */
    override fun toJson(writer: JsonWriter, value: ManifestRequestMessage.ManifestRequestParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("cleanedUrl")
        stringAdapter.toJson(writer, value.cleanedUrl)
        writer.name("timeslot")
        longAdapter.toJson(writer, value.timeslot)
        writer.name("segmentType")
        intAdapter.toJson(writer, value.segmentType)
        writer.endObject()
    }

    /**
     * The capacity 66 is the exact length of the text.
     */
    override fun toString(): String = buildString(66) { append("GeneratedJsonAdapter(ManifestRequestMessage.ManifestRequestParams)") }
}
