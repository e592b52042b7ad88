/*
 * Converts between SegmentPayloadRequestParams and a JSON object with the keys "segmentId" and
 * "ws", using Moshi. fromJson reads the keys in any order and skips unknown ones. It also records
 * in a bit mask whether "ws" appeared, so that an absent "ws" takes the class's own default
 * through a reflective constructor cached in constructorRef. toJson writes both keys back,
 * wrapping the stored string id in SegmentId again.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.messages.from_js.SegmentPayloadRequestParams
import java.lang.reflect.Constructor

internal class SegmentPayloadRequestHandler_SegmentPayloadRequestParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SegmentPayloadRequestParams>() {
    /** Options used to parse fields from JSON. */
    private val options: JsonReader.Options = JsonReader.Options.of("segmentId", "ws")

    private val segmentIdAdapter: JsonAdapter<SegmentId> =
        moshi.adapter(SegmentId::class.java, emptySet(), "segmentId")

    private val `booleanAdapter`: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "ws")

    /**
     * Holds the reflective constructor, looked up on the first object that omits "ws". It is
     * volatile so other threads see the cached reference; two threads racing here may both perform
     * the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SegmentPayloadRequestParams>? = null

    override fun toString(): String = buildString(78) {
        append("GeneratedJsonAdapter(").append("SegmentPayloadRequestHandler.SegmentPayloadRequestParams").append(')')
    }

    override fun fromJson(reader: JsonReader): SegmentPayloadRequestParams {
        var segmentId: SegmentId? = null
        // Starts as false only so that a value exists to pass to the constructor; when "ws" is
        // absent, the mask, not this value, decides what the object gets.
        var ws: Boolean? = false
        // All bits set means every defaultable parameter is still missing. Reading "ws" clears bit
        // 1, for example -1 and 0xfffffffd gives 0xfffffffd, which is -3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws at once, while a repeated key simply overwrites
                    // the earlier value.
                    segmentId = segmentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentId",
                            "segmentId", reader)
                }
                1 -> {
                    ws = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ws", "ws", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when "ws" was read, so the plain constructor can be called directly. segmentId
        // is required in both branches and throws when missing.
        if (mask0 == 0xfffffffd.toInt()) {
            return SegmentPayloadRequestParams(
                segmentId = segmentId?.value ?: throw Util.missingProperty("segmentId", "segmentId", reader),
                ws = ws!!,
            )
        } else {
            // Reuses the cached constructor, or looks up the one Kotlin adds for default
            // arguments. Its trailing int mask and marker tell it which parameters to take from
            // their defaults.
            val localConstructor: Constructor<SegmentPayloadRequestParams> = this.constructorRef ?:
                    SegmentPayloadRequestParams::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                segmentId?.value ?: throw Util.missingProperty("segmentId", "segmentId", reader),
                ws,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SegmentPayloadRequestParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segmentId")
        // The params keep the id as a plain string, so it is wrapped again before being handed to
        // segmentIdAdapter.
        segmentIdAdapter.toJson(writer, SegmentId(value_.segmentId))
        writer.name("ws")
        booleanAdapter.toJson(writer, value_.ws)
        writer.endObject()
    }
}
